package app.auth

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.call2.CallStartCoroutine
import app.call2.CallViewModel
import kotlinx.coroutines.launch
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * One-argument action whose [kind] picks the body; first, second and third are what that body
 * closes over. Kind 11 is the chat screen's call button (chatRoute): it starts an outgoing
 * one-to-one call to the chat's user (third) from the CallViewModel (first) with the Context
 * (second), video when the argument is true, through CallStartCoroutine kind 0. Kind 19 is
 * app.video.VideoTrackRenderer's attach effect (a DisposableEffect body, so it returns its result).
 * Other kinds are built by Java screens (ScreenContent kind 22) whose bodies are not written here
 * yet.
 */
class MultiActionFunction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            11 -> {
                val viewModel = first as CallViewModel
                val context = second as Context
                val userId = third as String
                val isVideo = arg as Boolean
                viewModel.viewModelScope.launch {
                    CallStartCoroutine(0, userId, isVideo, context, viewModel, null).run()
                }
            }
            // The track (first) goes to the renderer held in second once third says it is ready,
            // and leaves it when the effect ends (the track, renderer or ready flag changed).
            19 -> {
                val track = first as VideoTrack
                val renderer = (second as runtime.MutableState<*>).value as SurfaceViewRenderer?
                if (renderer != null && (third as runtime.MutableState<*>).value == true) track.addSink(renderer)
                return (arg as DisposableEffectScope).onDispose { if (renderer != null) track.removeSink(renderer) }
            }
            else -> throw IllegalStateException("MultiActionFunction kind $kind not written")
        }
        return Unit
    }
}
