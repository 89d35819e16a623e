// Library copies split from src/main/java/app/messages/LambdaDispatch.kt: kinds 2-6, 9-19, 23-28 (Compose text field internals: TextFieldValue and scroller savers, key-command selection offsets, PROCESS_TEXT menu query, default no-op callbacks, annotated-string ranges, a semantics flag; navigation's context unwrapping and destination/graph lambdas; libsignal's CalledFromNative enforcement lookups); the real library does this work, so they are not built. No app code constructs these kinds.
package app.messages

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import app.gesture.a1_2
import androidx.compose.foundation.gestures.Orientation
import h4.v_2
import h4.z_2
import k4.c0_2
import k4.f0_2
import k4.g_2
import k4.k0
import k4.m
import k4.m0_2
import org.signal.libsignal.internal.CalledFromNative
import p4.w_2
import q1.f1_2
import q1.r_2
import v8.t_2
import v8.u_2

// These arms stood in LambdaDispatch.invoke(it): `when (kind)`.
        27 -> (it as t_2).c
        /**
         * Kinds 25 and 24 are identical. Each goes one step up a wrapper chain, giving the base
         * context, and yields null for a context that is not a ContextWrapper.
         */
        25 -> (it as Context).let { ctx ->
            when {
                ctx is ContextWrapper -> ctx.baseContext as? Context
                else -> null
            }
        }
        24 -> (it as Context).let { ctx ->
            when {
                ctx is ContextWrapper -> ctx.baseContext as? Context
                else -> null
            }
        }
        23 -> (it as Context).let { ctx ->
            val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
            // An activity is kept if it belongs to the caller's own package, or if it is exported
            // and either needs no permission or the caller holds that permission.
            ctx.packageManager.queryIntentActivities(intent, 0).filter { info ->
                ctx.packageName == info.activityInfo.packageName ||
                    (info.activityInfo.exported &&
                        (info.activityInfo.permission == null ||
                            ctx.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
            }
        }
        /**
         * Index 0 holds the saved text and index 1 the saved selection. A false or null in either
         * slot becomes null, and the `!!` then throws NullPointerException.
         */
        6 -> (it as List<*>).let { sync ->
            val first = sync[0]
            val text = (if (first == false || first == null) null
                else (c0_2.a.b as (Any?) -> Any?).invoke(first) as g_2)!!
            val second = sync[1]
            val selection = (if (second == false || second == null) null
                else (c0_2.p.b as (Any?) -> Any?).invoke(second) as m0_2)!!
            w_2(text, selection.a, null)
        }
        28 -> (it as t_2).let { entry ->
            if (entry is u_2) entry.f.let { state -> state.r(state.b) } else null
        }
        26 -> (it as j6.c_2).let { v8.m() }
        /**
         * A true list[1] picks Vertical and false picks Horizontal; a list whose entries are not a
         * Float and a Boolean fails the casts with ClassCastException.
         */
        17 -> (it as List<*>).let { list ->
            f1_2(
                if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                (list[0] as Float)
            )
        }
        18 -> (it as k4.e_2).let { event ->
            val items = when (val an = event.a) {
                is m -> {
                    val cs = an.b()
                    // Two entries result only when b() is non-null and at least one of its a, b, c
                    // or d is set. The second entry reuses event.b and event.c, calls b() again,
                    // and falls back to a new f0_2 when that call's a is null.
                    if (cs != null && (cs.a != null || cs.b != null || cs.c != null || cs.d != null)) {
                        listOf(
                            event,
                            k4.e_2(
                                event.b,
                                event.c,
                                (event.a as m).b()?.a ?: f0_2(),
                            ),
                        )
                    } else listOf(event)
                }
                else -> listOf(event)
            }
            items
        }
        /**
         * Masking f with 0xFFFFFFFF keeps its low 32 bits as the cursor offset, so f =
         * 0x0000000500000003 gives 3. With n = 10 that yields p4.e_2(0, 7); a null from b() yields
         * null.
         */
        16 -> (it as a1_2).b()?.let { n ->
            p4.e_2(0, n.toInt() - (it.f and 0xFFFFFFFFL).toInt())
        }
        /**
         * Kinds 15 and 13 put cursor minus n in the first argument instead, so cursor 3 and n = 1
         * give p4.e_2(2, 0).
         */
        15 -> (it as a1_2).c()?.let { n ->
            p4.e_2(((it.f and 0xFFFFFFFFL).toInt()) - n.toInt(), 0)
        }
        14 -> (it as a1_2).d()?.let { n ->
            p4.e_2(0, n.toInt() - (it.f and 0xFFFFFFFFL).toInt())
        }
        13 -> (it as a1_2).e()?.let { n ->
            p4.e_2(((it.f and 0xFFFFFFFFL).toInt()) - n.toInt(), 0)
        }
        /**
         * A result of -1 from r_2.q means nothing was found, and the kind yields null.
         */
        12 -> (it as a1_2).let { g ->
            r_2.q((g.f and 0xFFFFFFFFL).toInt(), g.g.b).takeIf { idx -> idx != -1 }?.let { idx ->
                p4.e_2(0, idx - (g.f and 0xFFFFFFFFL).toInt())
            }
        }
        11 -> (it as a1_2).let { g ->
            val text = g.g.b
            val cursor = (g.f and 0xFFFFFFFFL).toInt()
            // Start of the code point (or emoji) before the cursor
            val start = if (cursor > 0) {
                val found = r_2.u()?.b(text, cursor - 1) ?: -1
                // If r_2.u() is null or its search returns a negative value, the code steps back
                // one code point. A surrogate pair counts as one step, so cursor 2 after a pair at
                // 0–1 gives start 0 and p4.e_2(2, 0).
                if (found < 0) Character.offsetByCodePoints(text, cursor, -1) else found
            } else -1
            start.takeIf { idx -> idx != -1 }?.let { idx ->
                p4.e_2((g.f and 0xFFFFFFFFL).toInt() - idx, 0)
            }
        }
        /**
         * Kinds 9 and 10 only check the argument's type and return Unit; a wrong type throws
         * ClassCastException.
         */
        9 -> (it as k0).let { Unit }
        10 -> (it as w_2).let { Unit }
        /**
         * Kinds 5, 2, 3 and 4 each pass the class to a different Companion member and return its
         * result unchanged.
         */
        5 -> CalledFromNative.Enforcement.Companion.a(it as Class<*>)
        2 -> CalledFromNative.Enforcement.Companion.f(it as Class<*>)
        3 -> CalledFromNative.Enforcement.Companion.d(it as Class<*>)
        4 -> CalledFromNative.Enforcement.Companion.e(it as Class<*>)
        /**
         * Calls a with v_2.A and Unit, then returns Unit whatever that call produced.
         */
        19 -> (it as z_2).let { ctx ->
            ctx.a(v_2.A, Unit)
            Unit
        }
