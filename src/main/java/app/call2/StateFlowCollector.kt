/*
 * Collects one WebRTC session manager flow chosen by collectorId. Ids 0, 1 and 2 select the local
 * video track, remote video track and video-enabled flows, and any other id selects events. Each
 * value goes to a CallEventCollector tagged 10 to 13, and collection lasts until cancelled.
 */
package app.call2

import app.webrtc.session.WebRtcSessionManager
import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(
    private val manager: WebRtcSessionManager,
    private val viewModel: CallViewModel,
    private val collectorId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (collectorId) {
            0 -> manager.localVideoTrackState.collect(CallEventCollector(viewModel, 10))
            1 -> manager.remoteVideoTrackState.collect(CallEventCollector(viewModel, 11))
            2 -> manager.videoEnabledState.collect(CallEventCollector(viewModel, 12))
            else -> manager.events.collect(CallEventCollector(viewModel, 13))
        }
    }
}
