// Stand-in for WebRTC's PeerConnectionFactory (its native library, jingle_peerconnection_so, loads
// only on Android): it makes the Java-side tracks and sources and loopback peer connections
// (LoopbackPeerConnection) whose callbacks run on one signaling thread per factory. No media flows.
package org.webrtc;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Only the initialized flag is checked; unlike WebRTC, the field trials, tracer flag, options and
 * codec factories given here change nothing.
 */
public class PeerConnectionFactory {
    private static volatile boolean initialized;

    public static class InitializationOptions {
        final Context applicationContext;
        final String fieldTrials;

        private InitializationOptions(Context applicationContext, String fieldTrials) {
            this.applicationContext = applicationContext;
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context applicationContext) { return new Builder(applicationContext); }

        public static class Builder {
            private final Context applicationContext;
            private String fieldTrials = "";

            Builder(Context applicationContext) { this.applicationContext = applicationContext; }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enableInternalTracer) { return this; }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext, fieldTrials);
            }
        }
    }

    public static class Options {
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;

        private Builder() {}

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) { return this; }

        public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException(
                        "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    public static Builder builder() { return new Builder(); }

    public static void initialize(InitializationOptions options) {
        ContextUtils.initialize(options.applicationContext);
        initialized = true;
    }

    private final ExecutorService signalingThread =
            Executors.newSingleThreadExecutor(r -> new Thread(r, "signaling_thread"));

    private PeerConnectionFactory() {}

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        // The RTC configuration, ICE servers included, is ignored.
        return new LoopbackPeerConnection(observer, signalingThread);
    }

    public VideoSource createVideoSource(boolean isScreencast) { return new VideoSource(); }

    public VideoTrack createVideoTrack(String id, VideoSource source) { return new VideoTrack(id); }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    public void dispose() { signalingThread.shutdown(); }
}
