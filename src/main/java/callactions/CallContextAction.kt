package callactions

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.call2.CallViewModel
import kotlinx.coroutines.launch

/**
 * The incoming call screen's reject action (kind 2): ends the call with [context] through
 * CallViewModel.endCall on the view model's scope.
 */
class CallContextAction(
    private val viewModel: CallViewModel,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.endCall(context) }
    }
}
