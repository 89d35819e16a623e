package app.webrtc2;

import android.app.Application;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

import app.webrtc.ThreadProvider;

/**
 * Builds a WebRTC [PeerConnectionFactory]; the WebRTC library itself is initialized only once per process.
 */
public final class PeerConnectionHolder {
    public final PeerConnectionFactory factory;

    /**
     * Each instance builds its own factory; only the process-wide library initialization is
     * shared, guarded by the static flag.
     */
    public PeerConnectionHolder(Application context) {
        // The flag is set only after initialize returns, so if initialize throws, it stays false
        // and the next construction tries again.
        if (!initialized) {
            PeerConnectionFactory.InitializationOptions options =
                    PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext())
                            .setEnableInternalTracer(true)
                            .setFieldTrials(FIELD_TRIALS)
                            .createInitializationOptions();
            PeerConnectionFactory.initialize(options);
            initialized = true;
        }
        ThreadProvider tp = ThreadProvider.instance;
        // The two true flags turn on the Intel VP8 and H.264 High Profile encoders, matching the
        // field trials passed at initialization.
        VideoEncoderFactory enc = new DefaultVideoEncoderFactory(tp.getEglBaseContext(), true, true);
        VideoDecoderFactory dec = new DefaultVideoDecoderFactory(tp.getEglBaseContext());
        PeerConnectionFactory.Options builderOptions = new PeerConnectionFactory.Options();
        builderOptions.disableEncryption = false;
        builderOptions.disableNetworkMonitor = false;
        factory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(enc)
                .setVideoDecoderFactory(dec)
                .setOptions(builderOptions)
                .createPeerConnectionFactory();
    }

    public static volatile boolean initialized;

    /**
     * These are Name/Value/ entries written back to back. They are applied only on first
     * initialization, so changing them has no effect on a running process.
     */
    private static final String FIELD_TRIALS =
            "WebRTC-H264HighProfile/Enabled/"
                    + "WebRTC-IntelVP8/Enabled/"
                    + "WebRTC-Mtu/Disabled/";
}
