package app.signaling

import app.messaging.CallSignaling
import app.work.SignalingClient
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine bodies that subscribe to [CallSignaling]'s shared flows. Each body
 * collects one flow for good, handing every item to an [IncomingOfferCollector] of the same kind.
 */
internal class SignalingCollector(private val client: SignalingClient) {
    /**
     * Each kind collects the flow whose item type [IncomingOfferCollector] of that kind reads: 0
     * offers, 1 selfOffers (an offer from the peer already in the call), 2 answers, 3
     * iceCandidates, 4 hangups; any other kind collects cameraStates with collector kind 5. Each
     * body runs as long as its flow keeps emitting, until its scope is cancelled.
     */
    internal fun subscription(kind: Int): suspend CoroutineScope.() -> Unit = {
        when (kind) {
            0 -> CallSignaling.offers.collect(IncomingOfferCollector(client, 0))
            1 -> CallSignaling.selfOffers.collect(IncomingOfferCollector(client, 1))
            2 -> CallSignaling.answers.collect(IncomingOfferCollector(client, 2))
            3 -> CallSignaling.iceCandidates.collect(IncomingOfferCollector(client, 3))
            4 -> CallSignaling.hangups.collect(IncomingOfferCollector(client, 4))
            else -> CallSignaling.cameraStates.collect(IncomingOfferCollector(client, 5))
        }
    }
}
