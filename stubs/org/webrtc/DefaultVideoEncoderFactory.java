// Stand-in for WebRTC's DefaultVideoEncoderFactory (its software encoders are native): names the
// codecs the stand-in descriptions offer (VP8); no frames are encoded.
package org.webrtc;

import java.util.HashMap;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {}

    @Override public VideoEncoder createEncoder(VideoCodecInfo info) { return null; }

    @Override public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {new VideoCodecInfo(96, "VP8", new HashMap<>())};
    }
}
