// Stand-in for WebRTC's DefaultVideoDecoderFactory (its software decoders are native): names the
// codecs the stand-in descriptions offer (VP8); no frames are decoded.
package org.webrtc;

import java.util.HashMap;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}

    @Override public VideoDecoder createDecoder(VideoCodecInfo info) { return null; }

    @Override public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[] {new VideoCodecInfo(96, "VP8", new HashMap<>())};
    }
}
