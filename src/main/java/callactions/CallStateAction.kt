package callactions

import androidx.lifecycle.viewModelScope
import app.call2.AcceptCallCoroutine
import app.call2.CallViewModel
import kotlinx.coroutines.launch

/**
 * The incoming call screen's accept action (kind 1): the argument is isVideo; the call is
 * answered by AcceptCallCoroutine on the view model's scope, as the app's "answer" intent does.
 */
class CallStateAction(private val viewModel: CallViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val isVideo = arg as Boolean
        viewModel.viewModelScope.launch(block = AcceptCallCoroutine(isVideo, viewModel))
    }
}
