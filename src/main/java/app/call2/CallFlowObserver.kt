/*
 * Feeds one of four flows from a WebRtcSessionManager into a CallEventCollector bound to the view
 * model, with kind choosing the flow.
 */
package app.call2

import app.webrtc.session.CallSession
import app.webrtc.session.WebRtcSessionManager

class CallFlowObserver(
    private val kind: Int,
    private val callSession: CallSession,
    private val viewModel: CallViewModel
) {

    suspend fun run() {
        when (kind) {
            // Kinds 0 to 2 pick the local track, remote track and video-enabled state, and any
            // other value picks events, each with collector kind 14 to 17. collect suspends until
            // the flow completes or the caller is cancelled.
            0 -> (callSession as WebRtcSessionManager).localVideoTrackState.collect(CallEventCollector(viewModel, 14))
            1 -> (callSession as WebRtcSessionManager).remoteVideoTrackState.collect(CallEventCollector(viewModel, 15))
            2 -> (callSession as WebRtcSessionManager).videoEnabledState.collect(CallEventCollector(viewModel, 16))
            else -> (callSession as WebRtcSessionManager).events.collect(CallEventCollector(viewModel, 17))
        }
    }
}
