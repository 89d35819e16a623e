package app.video

import android.content.Context
import android.util.Log
import app.webrtc.ThreadProvider
import l2.a1_2
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * Creates a [SurfaceViewRenderer] for the given context.
 *
 * The renderer is initialized with the EGL context from [ThreadProvider], hardware scaling is
 * enabled and the scaling type, mirroring and media-overlay Z-order are applied; it is then
 * stored in [rendererHolder] and [readyFlag] is set. Initialization errors are logged and the
 * renderer is returned anyway.
 */
class VideoRendererFactory(
    val scalingType: RendererCommon.ScalingType,
    val mirror: Boolean,
    val zOrderOverlay: Boolean,
    val rendererHolder: a1_2<SurfaceViewRenderer?>,
    val readyFlag: a1_2<Boolean>,
) : (Context) -> SurfaceViewRenderer {
    override fun invoke(context: Context): SurfaceViewRenderer {
        return SurfaceViewRenderer(context).apply {
            // If init or any setter throws, the holder and readyFlag are left unchanged and the
            // renderer is still returned, uninitialized or partly configured.
            try {
                init(ThreadProvider.instance.eglBaseContext(), null)
                setEnableHardwareScaler(true)
                setScalingType(scalingType)
                setMirror(mirror)
                setZOrderMediaOverlay(zOrderOverlay)
                // These are written last, so readyFlag true means every setup step above
                // completed.
                rendererHolder.value = this
                readyFlag.value = true
            } catch (e: Exception) {
                Log.e("VideoRenderer", "Error initializing renderer", e)
            }
        }
    }
}
