/*
 * Runs one of several suspending jobs chosen by the integer kind, so a single function type can be
 * launched in a coroutine scope for many tasks. Some kinds collect the shared WebSocketManager2
 * event or connection-state flows with collectors from SignalCollectors. Others wait and clear a
 * flag, replay queued work, ACKs and ICE candidates, reconnect with backoff, trigger refreshes, or
 * fetch WebRTC credentials over REST. All state lives in singleton objects such as
 * WebSocketManager2, CallSignaling and GroupRepository, which this code reads and updates.
 */
package app.messaging

import android.util.Log
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.data.remote.api.RestClient
import events.AppEvents
import app.group.GroupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.notification.NetworkMonitor
import app.notification.ConnectionStatus
import sync.PendingOperations
import util.LogHelper

class RealtimeSyncBlock(val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every branch returns Unit except the fallback, which returns the REST result; kinds 4
        // and 5 return whatever collect yields.
        when (this.kind) {
            0 -> {
                try {
                    WebSocketManager2.incomingEventsFlow.collect(SignalCollectors.adhocCollector)
                } catch (e: Exception) {
                    LogHelper.logFailure("WS listener error: ", e.message, "AdhocCallRepo")
                    // A failed listener logs the error and then clears the flag, so the flag no
                    // longer reads as set once collection stops.
                    AdhocCallRepo.inFlight.set(false)
                }
                return Unit
            }
            1 -> {
                delay(1000L)
                // The flag is cleared only after the one-second wait, so for that long it still
                // reads as a hangup in progress.
                CallSignaling.hangupInProgress = false
                return Unit
            }
            2 -> {
                try {
                    WebSocketManager2.incomingEventsFlow.collect(SignalCollectors.callCollector)
                } catch (e: Exception) {
                    LogHelper.logFailure("Erreur écoute signalisation: ", e.message, "CallRepository")
                    CallSignaling.processing.set(false)
                }
                return Unit
            }
            3 -> {
                try {
                    WebSocketManager2.incomingEventsFlow.collect(SignalCollectors.groupCollector)
                } catch (e: Exception) {
                    LogHelper.logFailure("Erreur écoute group call: ", e.message, "GroupCallRepo")
                    GroupCallRepository.started.set(false)
                }
                return Unit
            }
            // Unlike kinds 0, 2 and 3, these two collectors have no catch, so a failure in the
            // flow or collector propagates to the caller.
            4 -> WebSocketManager2.incomingEventsFlow.collect(SignalCollectors.messageCollector)
            5 -> WebSocketManager2.connectionState.collect(SignalCollectors.connectionCollector)
            6 -> {
                delay(150L)
                PendingOperations.replay()
                val pendingAcks = WebSocketManager2.pendingAcks
                if (!pendingAcks.isEmpty()) {
                    val failed = ArrayList<PendingAck>()
                    var sent = 0
                    // Draining stops at the first failed send, so at most one ACK lands in failed,
                    // and any not yet polled stay queued.
                    while (!pendingAcks.isEmpty()) {
                        val ack = pendingAcks.poll() ?: break
                        val message = mapOf(
                            "type" to ack.type,
                            "messageId" to ack.messageId,
                            "senderId" to ack.senderId
                        )
                        if (!WebSocketManager2.sendJson(message)) {
                            failed.add(ack)
                            Log.w("WebSocketManager", "Echec envoi ACK depuis queue, on réessaiera plus tard")
                            break
                        }
                        ++sent
                    }
                    // Put back the ACK that could not be sent so it is retried later
                    if (!failed.isEmpty()) {
                        pendingAcks.addAll(failed)
                    }
                    // The queue is persisted whether or not every send succeeded, so the stored
                    // copy matches what is still pending.
                    WebSocketManager2.persistPendingAcks()
                    if (sent > 0) {
                        Log.i("WebSocketManager", "$sent ACKs en attente envoyés avec succès")
                    }
                }
                val pendingCandidates = CallSignaling.pendingSignals
                if (!pendingCandidates.isEmpty()) {
                    pendingCandidates.size
                    val iterator = pendingCandidates.iterator()
                    while (iterator.hasNext()) {
                        val pair = iterator.next()
                        val targetId = pair.first
                        val candidate = pair.second
                        // If a send fails, the job returns at once, so that candidate and all
                        // after it stay in the list for a later run, while the ones already sent
                        // have been removed.
                        if (!WebSocketManager2.sendSignal(targetId, SignalType.ICE_CANDIDATE.value, candidate, false)) {
                            Log.w("CallRepository", "Toujours offline, on garde les candidats pour plus tard")
                            return Unit
                        }
                        iterator.remove()
                    }
                }
                return Unit
            }
            7 -> {
                WebSocketManager2.refreshPreKeys()
                return Unit
            }
            8 -> {
                GroupRepository.refreshOnIo()
                return Unit
            }
            9 -> {
                // Exponential backoff: 1s doubled per attempt, capped at 30s
                val attempts = WebSocketManager2.retryCount
                // The shift is capped at 5: three attempts give 1000 shl 3 = 8000 ms, while five
                // or more give 32000 ms, which the next line lowers to 30000 ms.
                val backoff = 1000L shl (if (attempts > 5) 5 else attempts)
                delay(if (backoff > 30000L) 30000L else backoff)
                val current = WebSocketManager2.retryCount
                // The counter stops at 6, so the delay stays at its 30-second ceiling without
                // further growth.
                if (current < 6) {
                    WebSocketManager2.retryCount = current + 1
                }
                // The scheduled flag is cleared before the connect attempt, so it no longer reads
                // as set while connect runs.
                WebSocketManager2.reconnectScheduled.set(false)
                val context = WebSocketManager2.appContext
                // Reconnect only with a context, a non-empty token and a state still DISCONNECTED,
                // so a connection made during the wait is not opened twice.
                if (context != null && WebSocketManager2.currentToken.length > 0 &&
                    WebSocketManager2.connectionState.value == ConnectionState.DISCONNECTED
                ) {
                    WebSocketManager2.connect(context, WebSocketManager2.currentUserId, WebSocketManager2.publicKeys)
                }
                return Unit
            }
            10 -> {
                AppEvents.refreshRequests.emit(Unit)
                return Unit
            }
            11 -> {
                delay(500L)
                // After a half-second wait, reconnect only when the network reports CONNECTED but
                // the socket does not.
                if (NetworkMonitor.connectionState.value == ConnectionStatus.CONNECTED) {
                    if (WebSocketManager2.connectionState.value != ConnectionState.CONNECTED) {
                        WebSocketManager2.reconnect()
                    }
                }
                return Unit
            }
            12 -> {
                try {
                    GroupRepository.refreshOnIo()
                } catch (e: Exception) {
                    // Failure of this first group sync is logged and ignored, unlike kind 8, which
                    // lets the exception propagate.
                    Log.w("SessionManager", "Echec sync initiale des groupes: " + e.message)
                }
                return Unit
            }
            else -> return RestClient.api.getWebRTCCredentials()
        }
    }
}
