/*
 * Runs a CallViewModel action that needs a Context, chosen by variant: 0 sets up WebRTC, 1 leaves
 * the current call to join a waiting one, and other values start CallInitCoroutine in mode 0. The
 * shared CallStateStore.acceptState is written only while it is still NONE.
 */
package app.call

import androidx.lifecycle.viewModelScope
import app.call2.CallViewModel
import app.call2.CallInitCoroutine
import app.call3.AcceptState
import app.call3.CallStateStore
import android.content.Context
import kotlinx.coroutines.launch

class ContextAction(
    val viewModel: CallViewModel,
    val context: Context,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> viewModel.initWebRtc(context)
            1 -> {
                val b = viewModel
                val name = b.mutableCallerName.value
                if (name != null) {
                    b.mutableCallerName.value = null
                    b.cleanupJob?.cancel()
                    b.cleanupJob = null
                    // The group call screen opens in place of call_active, then the 1:1 call ends.
                    b.joinedWaitingCall.tryEmit(name)
                    // endCall is launched, so it runs after invoke returns; the name is already
                    // null, so a repeat call does nothing.
                    b.viewModelScope.launch { b.endCall(context) }
                }
            }
            else -> {
                val b = viewModel
                val c1 = context
                // Only NONE changes to DECLINE; an answer already recorded is kept.
                if (CallStateStore.acceptState == AcceptState.NONE) {
                    CallStateStore.acceptState = AcceptState.DECLINE
                }
                b.viewModelScope.launch { CallInitCoroutine(0, b, c1).run() }
            }
        }
    }
}
