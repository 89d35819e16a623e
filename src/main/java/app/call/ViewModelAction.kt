package app.call

import androidx.lifecycle.viewModelScope
import app.call2.AcceptCallCoroutine
import app.call2.CallViewModel
import kotlinx.coroutines.launch

/**
 * The incoming call bar's buttons (CallAndChatContent case 0): kind 2 answers the call
 * (AcceptCallCoroutine, audio only: the bar offers no video), kind 3 rejects it (CallViewModel.endCall).
 */
class ViewModelAction(private val viewModel: CallViewModel, private val kind: Int) : oj.a_2 {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.viewModelScope.launch(block = AcceptCallCoroutine(false, viewModel))
            3 -> viewModel.viewModelScope.launch { viewModel.endCall(viewModel.appContext()) }
            else -> throw IllegalStateException("ViewModelAction kind $kind not written")
        }
    }
}
