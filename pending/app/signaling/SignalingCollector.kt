package app.signaling

import app.messaging.CallSignaling
import app.work.SignalingClient
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine bodies that subscribe to [CallSignaling]'s shared flows. Each body
 * collects one flow for good, handing every item to a [StateCollector] of the same kind.
 */
internal class SignalingCollector(private val client: SignalingClient) {
    /**
     * Any kind outside 0 to 4 collects peerEvents with collector kind 5. Each body runs as long as
     * its flow keeps emitting, until its scope is cancelled.
     */
    internal fun subscription(kind: Int): suspend CoroutineScope.() -> Unit = {
        when (kind) {
            0 -> CallSignaling.offers.collect(StateCollector(client, 0))
            1 -> CallSignaling.answers.collect(StateCollector(client, 1))
            2 -> CallSignaling.iceCandidates.collect(StateCollector(client, 2))
            3 -> CallSignaling.hangups.collect(StateCollector(client, 3))
            4 -> CallSignaling.cameraStates.collect(StateCollector(client, 4))
            else -> CallSignaling.peerEvents.collect(StateCollector(client, 5))
        }
    }
}
