package app.auth

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import org.webrtc.SurfaceViewRenderer

/**
 * DisposableEffect body built by app.video.VideoTrackRenderer with [kind] 3, keyed on Unit: when
 * the renderer view leaves the composition, the SurfaceViewRenderer held in [rendererState] is
 * released and cleared and [readyState] is set back to false. No code builds another kind.
 */
class FormStateCallback(
    private val rendererState: runtime.MutableState<*>,
    private val readyState: runtime.MutableState<*>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        check(kind == 3) { "FormStateCallback kind $kind not written" }
        return scope.onDispose {
            @Suppress("UNCHECKED_CAST")
            val renderer = rendererState as runtime.MutableState<SurfaceViewRenderer?>
            renderer.value?.release()
            renderer.value = null
            @Suppress("UNCHECKED_CAST")
            (readyState as runtime.MutableState<Boolean>).value = false
        }
    }
}
