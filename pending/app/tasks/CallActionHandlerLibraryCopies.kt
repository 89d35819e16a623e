// Library copies split from src/main/java/app/tasks/CallActionHandler.kt: kinds 0, 1, 3 (Compose foundation's press interaction: emit a Press after the tap delay, then its Release or Cancel; Compose animation's Animatable.animateTo to 1f or 0f) and, from kind 2, the inlined body of WorkManager's getWorkInfoByIdFlow (WorkSpec query through Room, mapped to WorkInfo); the real library does this work, so they are not built. No app code constructs these kinds; kind 2 now calls WorkManager.getWorkInfoByIdFlow.
package app.tasks

import app.auth.MultiActionFunction
import kotlinx.coroutines.delay

// These arms stood in CallActionHandler.run(): `when (kind)`, with flag, ownerA, valueB, ownerC the handler's fields.
private suspend fun callActionHandlerLibraryCopies(kind: Int, flag: Boolean, ownerA: Any, valueB: Any, ownerC: Any) {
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

            3 -> (ownerC as l2.a1_2<f1.k?>).let { state: l2.a1_2<f1.k?> ->
                state.value?.let { stanza ->
                    val envelope = if (flag) f1.l_2(stanza) else f1.j_2(stanza)
                    (ownerA as f1.i?)?.a(envelope)
                    // Cleared after sending so the same stanza is not sent twice; a null value
                    // sends nothing.
                    state.value = null
                }
            }
        }
}

// Kind 2's lines between `(ownerC as String).let { workName ->` and the collect: WorkManager's
// getWorkInfoByIdFlow(task) as the decompiler inlined it, then its mapping of rows to WorkInfo.
private fun callActionHandlerKind2WorkInfoFlow(viewModel: app.chat4.ChatViewModel, task: java.util.UUID) {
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
                    ea.l_2(flow, 2)
}
