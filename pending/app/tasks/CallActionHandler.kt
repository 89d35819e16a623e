package app.tasks

import android.app.NotificationManager
import com.cyvofen.govchat.core.services.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat4.ChatViewModel
import app.chat4.DownloadProgressCollector
import app.call3.CallStateStore
import app.notification2.CallNotifications
import app.auth.MultiActionFunction
import app.messaging.MessageTaskCoroutine
import app.chat3.CloseCallCoroutine
import java.util.UUID

/**
 * kind picks the branch, and each branch casts ownerA, valueB and ownerC to its own types, so a
 * mismatched set throws ClassCastException.
 */
class CallActionHandler(
    private val kind: Int,
    private val flag: Boolean,
    private val ownerA: Any,
    private val valueB: Any,
    private val ownerC: Any,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                (ownerC as b1.i).let { repo ->
                    delay(b1.f0_2.a)
                    val signal = valueB as f1.k
                    (ownerA as f1.i).a(signal)
                    // flag picks which field keeps the sent signal, s0 or o0.
                    if (flag) repo.s0 = signal else repo.o0 = signal
                }
            }

            1 -> {
                val track = ownerA as z0.c_2
                // flag maps to a target of 1f or 0f; ownerC runs only after c returns.
                track.c(if (flag) 1f else 0f, valueB as z0.v1_2)
                (ownerC as Function0<*>).invoke()
            }

            2 -> {
                val viewModel = ownerA as ChatViewModel
                val task = valueB as UUID
                (ownerC as String).let { workName ->
                    val workManager = ba.v_2.n0(viewModel.e())
                    val repo = workManager.j.v()
                    val ids = aj.q_2.Q(task.toString())
                    val query =
                        a2.n_2.n(
                            "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (",
                        )
                    // The IN list is sized from ids.size, so the statement and the ids passed with
                    // it must stay in step.
                    g0.g_2.i(ids.size, query)
                    query.append(")")
                    val statement = query.toString()
                    val flow =
                        aj.q_2.t(
                            repo.a_3,
                            true,
                            arrayOf("WorkTag", "WorkProgress", "workspec"),
                            MultiActionFunction(statement, ids, repo, 8),
                        )
                    // distinctUntilChanged drops consecutive equal emissions, so the collector
                    // only sees changes.
                    ea.l_2(flow, 2).distinctUntilChanged().collect(
                        DownloadProgressCollector(flag, viewModel, workName),
                    )
                }
            }

            3 -> (ownerC as l2.a1_2<f1.k?>).let { state: l2.a1_2<f1.k?> ->
                state.value?.let { stanza ->
                    val envelope = if (flag) f1.l_2(stanza) else f1.j_2(stanza)
                    (ownerA as f1.i?)?.a(envelope)
                    // Cleared after sending so the same stanza is not sent twice; a null value
                    // sends nothing.
                    state.value = null
                }
            }

            else -> {
                val action = ownerA as String
                val context = ownerC as CallService
                // Resolved on Dispatchers.IO before any action is handled.
                val p2pUri = withContext(Dispatchers.IO) {
                    MessageTaskCoroutine(valueB as String, null, 4).run()
                }
                val p2pId = valueB as String
                when (action) {
                    "ACTION_INCOMING_CALL" -> {
                        // Call state is recorded before ringing starts and the notification is
                        // posted.
                        CallStateStore.setP2pCall(p2pId, flag)
                        context.wakeScreen()
                        context.startRinging()
                        val notif = CallNotifications.buildIncomingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)
                        // Incoming calls use notification id 100; ongoing and outgoing calls share
                        // 101.
                        manager.notify(100, notif)
                    }

                    "ACTION_ANSWER_CALL" -> {
                        // Ringing and the incoming lock are released before the call locks are
                        // taken.
                        context.inGroupCall = true
                        context.stopRinging()
                        context.releaseIncomingLock()
                        context.acquireLocks()
                        val notif = CallNotifications.buildOngoingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)
                        manager.notify(101, notif)
                        // The ongoing notification is posted before the incoming one is cancelled.
                        CallNotifications.cancelNotification(context, 100)
                    }

                    "ACTION_HANGUP_CALL", "ACTION_DECLINE_CALL" -> {
                        // Hangup and decline end the call the same way.
                        endCall(valueB as String, context)
                    }

                    "ACTION_START_OUTGOING_CALL" -> {
                        val notif = CallNotifications.buildOutgoingCallNotification(context, p2pId, p2pUri, flag)
                        val manager = context.getSystemService(NotificationManager::class.java)
                        manager.notify(101, notif)
                    }
                }
            }
        }
    }

    private fun endCall(arg: String?, service: CallService) {
        var closeId = arg
        // getAndSet makes this run once; a second hangup or decline returns here.
        if (service.answered.getAndSet(true)) return
        // "Inconnu" is replaced by currentTargetId, then p2pPeerName; both may be null.
        if (closeId == "Inconnu") {
            closeId = service.currentTargetId ?: CallStateStore.p2pPeerName
        }
        service.stopRinging()
        service.releaseIncomingLock()
        // With an id, closing runs on service.scope off the caller; without one, only the locks
        // are released.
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
