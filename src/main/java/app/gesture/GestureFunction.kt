package app.gesture

import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * AndroidView update block built by app.video.VideoTrackRenderer with [kind] 1: on each
 * recomposition it applies [scalingType] and [mirror] to the SurfaceViewRenderer ([overlay] is
 * applied once by the view's factory). No code builds another kind.
 */
class GestureFunction(
    private val kind: Int,
    private val scalingType: RendererCommon.ScalingType,
    private val overlay: Boolean,
    private val mirror: Boolean,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        check(kind == 1) { "GestureFunction kind $kind not written" }
        val renderer = view as SurfaceViewRenderer
        renderer.setScalingType(scalingType)
        renderer.setMirror(mirror)
    }
}
