// Bridge: minified name for livekit.org.webrtc.MediaCodecUtils (android-prefixed WebRTC), hands on to the real statics; codec types are 1..5 = VideoCodecMimeType VP8, VP9, H264, AV1, H265.
package livekit.org.webrtc;

import android.media.MediaCodecInfo;
import java.util.Map;

public final class m1_2 {
    private m1_2() {}

    /** MediaCodecUtils.DECODER_COLOR_FORMATS. */
    public static final int[] b = MediaCodecUtils.DECODER_COLOR_FORMATS;

    /** The mime type of codec type 1..5. */
    static VideoCodecMimeType mimeOf(int codecType) {
        return VideoCodecMimeType.values()[codecType - 1];
    }

    /** MediaCodecUtils.getCodecProperties. */
    public static Map<String, String> a(int codecType, boolean highProfile) {
        return MediaCodecUtils.getCodecProperties(mimeOf(codecType), highProfile);
    }

    /** MediaCodecUtils.isHardwareAccelerated. */
    public static boolean b(MediaCodecInfo info) {
        return MediaCodecUtils.isHardwareAccelerated(info);
    }

    /** MediaCodecUtils.isSoftwareOnly. */
    public static boolean c(MediaCodecInfo info) {
        return MediaCodecUtils.isSoftwareOnly(info);
    }

    /** MediaCodecUtils.selectColorFormat. */
    public static Integer d(int[] supportedColorFormats, MediaCodecInfo.CodecCapabilities capabilities) {
        return MediaCodecUtils.selectColorFormat(supportedColorFormats, capabilities);
    }
}
