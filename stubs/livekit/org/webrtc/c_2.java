// Bridge: minified name for livekit.org.webrtc.AndroidVideoDecoder (android-prefixed WebRTC), extends the real decoder; codec types are 1..5 as in m1_2.
package livekit.org.webrtc;

public class c_2 extends AndroidVideoDecoder {
    /**
     * The first argument is the caller's codec factory; the package-private MediaCodecWrapperFactory
     * can't be implemented outside this package, so a given one is used only when it is the real
     * interface, else the real MediaCodecWrapperFactoryImpl (what MediaCodecVideoDecoderFactory passes).
     */
    public c_2(Object codecFactory, String codecName, int codecType, Integer colorFormat, j0_2 sharedContext) {
        super(codecFactory instanceof MediaCodecWrapperFactory ? (MediaCodecWrapperFactory) codecFactory : new MediaCodecWrapperFactoryImpl(),
                codecName, m1_2.mimeOf(codecType), colorFormat, sharedContext);
    }
}
