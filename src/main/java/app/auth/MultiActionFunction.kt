package app.auth

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.call2.CallStartCoroutine
import app.call2.CallViewModel
import kotlinx.coroutines.launch

/**
 * One-argument action whose [kind] picks the body; first, second and third are what that body
 * closes over. Kind 11 is the chat screen's call button (chatRoute): it starts an outgoing
 * one-to-one call to the chat's user (third) from the CallViewModel (first) with the Context
 * (second), video when the argument is true, through CallStartCoroutine kind 0.
 * Other kinds are built by Java screens (ScreenContent kind 22, VideoTrackRenderer kind 19)
 * whose bodies are not written here yet.
 */
class MultiActionFunction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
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
            else -> throw IllegalStateException("MultiActionFunction kind $kind not written")
        }
    }
}
