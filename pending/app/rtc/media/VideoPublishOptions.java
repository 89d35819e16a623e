/*
 * Abstract description of how a video track is published: codec, backup codec, encoding, layers,
 * degradation preference, source name and whether simulcast is on.
 */
package app.rtc.media;

import java.util.List;

import livekit.org.webrtc.RtpParameters;

import ni.EncodingConfig;

public abstract class VideoPublishOptions {
    public abstract BackupVideoCodec getBackupCodec();

    public abstract String getCodecName();

    public abstract EncodingConfig getEncodingConfig();

    public abstract List getLayers();

    public abstract RtpParameters.DegradationPreference getDegradationPreference();

    public abstract String getSourceName();

    public abstract boolean isSimulcast();
}
