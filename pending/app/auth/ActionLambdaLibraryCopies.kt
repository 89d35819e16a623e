// Library copies split from src/main/java/app/auth/ActionLambda.kt: kinds 1-5, 7-12, 18-28 and the else kind (Compose foundation internals: bring-into-view request cancellation, background/border drawing, text context-menu item close, scrolling and fling glue, offset/padding placement, window-insets accessors; activity-compose and lifecycle-compose effect registrations; WorkManager's constraint tracking and its Room DAO inserts and workspec state update); the real library does this work, so they are not built. No app code constructs these kinds.
package app.auth

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

// These arms stood in ActionLambda.invoke(arg): `when (kind)`, with first and second the captured values.
            1 -> {
                // A non-null arg of another type fails this cast with a ClassCastException before
                // scope.b runs; a null or Throwable arg is only cast and then ignored, and the arm
                // hands the captured request to scope.b either way.
                val scope = first as f1.i
                val pendingRequestId = second as f1.j_2
                arg as Throwable?
                scope.b(pendingRequestId)
                Unit
            }
            2 -> {
                // holder.b() runs before i3.d_2.E, which receives the holder, the captured
                // viewModel and owner, then 0f, null and 60; arm 3 repeats this with newItem.f in
                // the viewModel's place.
                val viewModel = first as g3.i
                val owner = second as g3.o_2
                val holder = arg as z3.i0_2
                holder.b()
                i3.d_2.E(holder, viewModel, owner, 0f, null, 60)
                Unit
            }
            3 -> {
                val newItem = first as g3.g0_2
                val owner = second as g3.o_2
                val holder = arg as z3.i0_2
                holder.b()
                i3.d_2.E(holder, newItem.f, owner, 0f, null, 60)
                Unit
            }
            4 -> {
                // Same shape as arm 1, with searchInputReceived as the value passed to scope.b.
                val scope = first as f1.i
                val searchInputReceived = second as f1.h_2
                arg as Throwable?
                scope.b(searchInputReceived)
                Unit
            }
            5 -> {
                // onDismiss runs first every time; closeable.close() follows when shouldClose is
                // null or returns true, so only an explicit false keeps it open.
                val onDismiss = first as () -> Unit
                val shouldClose = second as (() -> Boolean)?
                val closeable = arg as t1.g_2
                onDismiss()
                if (shouldClose?.invoke() ?: true) {
                    closeable.close()
                }
                Unit
            }
            7 -> {
                // The receiver is read from capturedValues.b and cast to n2.e_2 only when the arm
                // runs, so a value of another type there fails at call time, not at capture.
                val capturedValues = first as bc.j_2
                val blockHolder = second as d1.f_2
                arg as Throwable?
                (capturedValues.b as n2.e_2).k(blockHolder)
                Unit
            }
            8 -> {
                val scrollingLogic = first as i2.o_2
                val scrollableNode = second as d1.n0_2
                // toOffset comes from f3.b_2.h with -1f when scrollableNode.A0 is set and 1f
                // otherwise. With toOffset 0x3F800000_40000000L, a Vertical node takes the low
                // bits, 2.0f, and any other node takes the high bits, 1.0f.
                val velocity = (arg as d1.s_2).a
                val toOffset = if (scrollableNode.A0) {
                    f3.b_2.h(-1f, velocity)
                } else {
                    f3.b_2.h(1f, velocity)
                }
                // Low 32 bits hold the vertical component, high 32 bits the horizontal one.
                val f = Float.fromBits(
                    (if (scrollableNode.w0 == d1.n1_2.Vertical) toOffset and 0xffffffffL else toOffset shr 32).toInt()
                )
                // f goes to state.e, its result goes to target.j.h, and target.k_2 is then set
                // through h to 0f, in that order.
                val state = scrollingLogic.a
                val nested = state.n
                val consumed = state.e(f)
                val target = nested.a
                target.j.h(consumed)
                target.k_2.h(0f)
                Unit
            }
            9 -> {
                val boxScope = first as d1.m2_2
                val containerState = second as d1.o2_2
                val gestureState = arg as d1.s_2
                // direction is 1f unless gestureState.b is set. f3.b_2.a gets 1 for a Horizontal
                // container and 2 otherwise, and its result goes with direction to f3.b_2.h before
                // boxScope.a receives it after the 1.
                val direction = if (!gestureState.b) 1f else -1f
                val position = gestureState.a
                boxScope.a(
                    1,
                    f3.b_2.h(
                        direction,
                        if (containerState.d == d1.n1_2.Horizontal) f3.b_2.a(position, 0f, 1) else f3.b_2.a(position, 0f, 2)
                    )
                )
                Unit
            }
            10 -> {
                val coroutineScope = first as d1.f3_2
                val onVelocity = second as (Float) -> Unit
                arg as Long
                // The stored velocity is read and coroutineScope.e reset to 0f before onVelocity
                // runs, so a second call with no new value reports 0f, not the same velocity
                // again; the Long argument is only cast.
                val velocity = coroutineScope.e
                coroutineScope.e = 0f
                onVelocity(velocity)
                Unit
            }
            11 -> {
                val owner = first as androidx.lifecycle.LifecycleOwner
                val handler = second as ng.r_2
                arg as l2.j0_2
                // The observer built from handler is added to owner's lifecycle, and the arm
                // returns a4.a1_2 built from 3, owner and that observer. Arms 18, 19 and 23 return
                // the same kind of object, built from 4, 5 and 6.
                val observer = dh.g_2(handler, 0)
                owner.lifecycle.addObserver(observer)
                a4.a1_2(3, owner, observer)
            }
            12 -> {
                val job = first as Job
                val channel = second as ProducerScope<ea.c_2>
                val value = arg as ea.c_2
                // job is cancelled before the value is offered. trySend does not suspend and its
                // result is dropped, so a value the channel cannot take at that moment raises no
                // error here.
                job.cancel()
                channel.trySend(value)
                Unit
            }
            18 -> {
                val text = first as h.a_2
                val state = second as g.f_2
                arg as l2.j0_2?
                text.a(state)
                a4.a1_2(4, text, state)
            }
            19 -> {
                val text = first as h.a_2
                val state = second as g.h_2
                arg as l2.j0_2?
                text.a(state)
                a4.a1_2(5, text, state)
            }
            20 -> {
                val `object` = first as h1.a1_2
                val path = second as x3.d1_2
                val placementScope = arg as x3.c1_2
                // d0 picks x3.c1_2.i or x3.c1_2.g. Both get the same path and the b0 and c0 values
                // converted through placementScope.l0.
                if (`object`.d0) {
                    x3.c1_2.i(
                        placementScope,
                        path,
                        placementScope.l0(`object`.b0),
                        placementScope.l0(`object`.c0)
                    )
                } else {
                    x3.c1_2.g(
                        placementScope,
                        path,
                        placementScope.l0(`object`.b0),
                        placementScope.l0(`object`.c0)
                    )
                }
                Unit
            }
            21 -> {
                val `object` = first as h1.c1_2
                val path = second as x3.d1_2
                val placementScope = arg as x3.c1_2
                // canvasInsetPx packs two ints: the high 32 bits go as the first coordinate and
                // the low 32 bits as the second. For 0x0000000A_00000014L that is 10 and 20.
                val canvasInsetPx = (`object`.b0.invoke(placementScope) as w4.n_2).a
                // When c0 is set, x3.c1_2.j gets the two ints; otherwise x3.c1_2.m gets them with
                // null and 12 added.
                if (`object`.c0) {
                    x3.c1_2.j(
                        placementScope,
                        path,
                        (canvasInsetPx shr 32).toInt(),
                        (canvasInsetPx and 4294967295L).toInt()
                    )
                } else {
                    x3.c1_2.m(
                        placementScope,
                        path,
                        (canvasInsetPx shr 32).toInt(),
                        (canvasInsetPx and 4294967295L).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }
            22 -> {
                val node = first as h1.e1_2
                val placeable = second as x3.d1_2
                val placementScope = arg as x3.c1_2
                // Same choice as arm 20, made on f0 instead of d0.
                if (node.f0) {
                    x3.c1_2.i(placementScope, placeable, placementScope.l0(node.b0), placementScope.l0(node.c0))
                } else {
                    x3.c1_2.g(placementScope, placeable, placementScope.l0(node.b0), placementScope.l0(node.c0))
                }
                Unit
            }
            23 -> {
                val `object` = first as h1.z1_2
                val view = second as View
                arg as l2.j0_2?
                `object`.a(view)
                a4.a1_2(6, `object`, view)
            }
            24 -> {
                val dao = first as ia.c_2
                val entity = second as ia.a_2
                val connection = arg as s9.a_2
                // Arms 24 to 28 share one shape: the entity is written through the dao's b with e0
                // on the connection the caller passed, and Unit is returned.
                dao.b.e0(connection, entity)
                Unit
            }
            25 -> {
                val dao = first as ia.e_2
                val entity = second as ia.d_2
                val connection = arg as s9.a_2
                dao.b.e0(connection, entity)
                Unit
            }
            26 -> {
                val dao = first as ia.i
                val entity = second as ia.g_2
                val connection = arg as s9.a_2
                dao.b.e0(connection, entity)
                Unit
            }
            27 -> {
                val dao = first as ia.l_2
                val entity = second as ia.k
                val connection = arg as s9.a_2
                dao.b.e0(connection, entity)
                Unit
            }
            28 -> {
                val dao = first as ia.n_2
                val entity = second as ia.m
                val connection = arg as s9.a_2
                dao.b.e0(connection, entity)
                Unit
            }
            else -> {
                val state = first as aa.j0_2
                val workSpecId = second as String
                val sQLiteConnection = arg as s9.a_2
                // The statement is closed in finally, so it is released even when binding or x()
                // throws. This arm returns what aj.q_2.L gives for the connection, not Unit.
                val sQLiteStatement = sQLiteConnection.B("UPDATE workspec SET state=? WHERE id=?")
                try {
                    // Placeholder 1 gets the state turned into a number by g0.g_2.w0, and
                    // placeholder 2 gets workSpecId, matching the order of the two question marks
                    // in the SQL.
                    sQLiteStatement.bindLong(1, g0.g_2.w0(state).toLong())
                    sQLiteStatement.i(2, workSpecId)
                    sQLiteStatement.x()
                    return aj.q_2.L(sQLiteConnection)
                } finally {
                    sQLiteStatement.close()
                }
            }
