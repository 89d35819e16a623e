/*
 * Handles each emitted connected-peer id by updating the call UI state. It promotes an OUTGOING
 * call to ACTIVE once the id equals peerId, and on a match cancels the ring timeout and starts the
 * duration timer.
 */
package app.call2

import app.call3.CallSession
import com.cyvofen.govchat.core.model.CallFlowState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CallStateCollector(
    private val peerId: String,
    private val viewModel: CallViewModel,
    private val kind: Int
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null value or any other id counts as not connected to this peer.
        val isConnectedToPeer = (value == peerId)

        viewModel.mutableUiState.update { it.copy(
            isOutgoingCall = viewModel._callFlow.value == CallFlowState.OUTGOING ||
                (viewModel._callFlow.value == CallFlowState.ACTIVE && !isConnectedToPeer),
            isConnected = isConnectedToPeer
        ) }

         // Only an OUTGOING call is promoted, and CallSession is set alongside so both states
         // agree.
         if (isConnectedToPeer && viewModel._callFlow.value == CallFlowState.OUTGOING) {
            viewModel._callFlow.value = CallFlowState.ACTIVE
            CallSession.callFlowState = CallFlowState.ACTIVE
        }

        // Kind 0 calls startDurationTimer on every matching emission. Other kinds call it only
        // while callStartTime is still 0, so an existing start time is kept.
        when (kind) {
            0 -> {
                if (isConnectedToPeer) {
                    viewModel.cancelRingTimeout()
                    viewModel.startDurationTimer()
                }
            }
            else -> {
                if (isConnectedToPeer) {
                    viewModel.cancelRingTimeout()
                    if (viewModel.callStartTime == 0L) {
                        viewModel.startDurationTimer()
                    }
                }
            }
        }
    }
}
