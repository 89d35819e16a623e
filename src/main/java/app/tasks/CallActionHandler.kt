/*
 * Runs one of two coroutine jobs chosen by kind. Kind 2 reads ownerA as a ChatViewModel, valueB as
 * a WorkManager request id and ownerC as a work name. It feeds the request's WorkInfo flow, minus
 * repeated values, into a DownloadProgressCollector. Every other kind reads ownerA as a call
 * action, valueB as a peer id and ownerC as the CallService. It resolves a URI for the peer on the
 * IO dispatcher, then rings, answers, ends or announces the call through the service and its
 * notifications.
 */
package app.tasks

import android.app.Application
import android.app.NotificationManager
import androidx.work.WorkManager
import com.cyvofen.govchat.core.services.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat4.ChatViewModel
import app.chat4.DownloadProgressCollector
import app.call3.CallStateStore
import app.notification2.CallNotifications
import app.messaging.MessageTaskCoroutine
import app.chat3.CloseCallCoroutine
import java.util.UUID

class CallActionHandler(
    private val kind: Int,
    private val flag: Boolean,
    private val ownerA: Any,
    private val valueB: Any,
    private val ownerC: Any,
) {
    suspend fun run() {
        when (kind) {
            // Kinds 0, 1 and 3 were library copies (Compose press interaction and Animatable), moved
            // to pending/app/tasks/CallActionHandlerLibraryCopies.kt; no app code builds them.

            2 -> {
                val viewModel = ownerA as ChatViewModel
                val task = valueB as UUID
                (ownerC as String).let { workName ->
                    // WorkManager's flow of the transfer's WorkInfo. Its body stood here inlined; it is
                    // in pending/app/tasks/CallActionHandlerLibraryCopies.kt.
                    val flow = WorkManager.getInstance(viewModel.getApplication<Application>()).getWorkInfoByIdFlow(task)
                    // collect returns only when the flow completes or this coroutine is cancelled,
                    // so run stays suspended while the transfer is observed.
                    flow.distinctUntilChanged().collect(
                        DownloadProgressCollector(flag, viewModel, workName),
                    )
                }
            }

            else -> {
                val action = ownerA as String
                val context = ownerC as CallService
                // Every action waits for this lookup, including hangup and decline, which never
                // use p2pUri.
                val p2pUri = withContext(Dispatchers.IO) {
                    MessageTaskCoroutine(valueB as String, 4).invoke(this) as String
                }
                val p2pId = valueB as String
                // An action string matching none of these branches does nothing beyond the lookup.
                when (action) {
                    "ACTION_INCOMING_CALL" -> {
                        CallStateStore.setP2pCall(p2pId, flag)
                        context.wakeScreen()
                        context.startRinging()
                        val notif = CallNotifications.buildIncomingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)!!
                        // The incoming-call notification uses id 100, which answering cancels by
                        // that same id.
                        manager.notify(100, notif)
                    }

                    "ACTION_ANSWER_CALL" -> {
                        context.inGroupCall = true
                        context.stopRinging()
                        context.releaseIncomingLock()
                        context.acquireLocks()
                        val notif = CallNotifications.buildOngoingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)!!
                        // Ongoing and outgoing notifications share id 101, so posting one replaces
                        // the other.
                        manager.notify(101, notif)
                        CallNotifications.cancelNotification(context, 100)
                    }

                    "ACTION_HANGUP_CALL", "ACTION_DECLINE_CALL" -> {
                        endCall(valueB as String, context)
                    }

                    "ACTION_START_OUTGOING_CALL" -> {
                        val notif = CallNotifications.buildOutgoingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)!!
                        manager.notify(101, notif)
                    }
                }
            }
        }
    }

    /**
     * Ends a call at most once per service and returns without waiting for the close to finish.
     */
    private fun endCall(arg: String?, service: CallService) {
        var closeId = arg
        // getAndSet returns the old value, so once answered is already true every later hangup or
        // decline returns here.
        if (service.answered.getAndSet(true)) return
        // The placeholder "Inconnu" is replaced by the service's currentTargetId, or by
        // CallStateStore's peer name when that is null.
        if (closeId == "Inconnu") {
            closeId = service.currentTargetId ?: CallStateStore.p2pPeerName
        }
        service.stopRinging()
        service.releaseIncomingLock()
        // With an id, CloseCallCoroutine runs on IO in the service's scope. Without one, only the
        // locks are released.
        if (closeId != null) {
            val id = closeId
            service.scope.launch(Dispatchers.IO) {
                CloseCallCoroutine(id, service, null).run()
            }
        } else {
            service.releaseLocksAsync()
        }
    }
}
