/*
 * Runs one of twelve branches picked by kind, which is fixed at construction, with first, second
 * and third captured then and arg0 and arg1 supplied on each call. Most kinds cast their captured
 * values and arg0 and pass them, plus a fixed l2.s_2.z value, to one function, returning Unit.
 * Kind 2 updates a shared Ref.FloatRef in place, kind 6 returns what AsyncKt.d returns, and kind 9
 * makes a longer series of composer calls. A kind that does not match the captured values fails
 * with a ClassCastException at its first cast.
 */
package app.auth

import app.chat.ChatMessageBubble
import app.contacts.ContactItem
import app.input.PrivateChatInputArea
import app.messages.PrivateMessageBubble
import app.referral.ReferralFormBubble
import app.gesture.l1_2
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ContactUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.signal.libsignal.internal.AsyncKt
import org.signal.libsignal.internal.CompletableFuture

/** Two-argument callbacks; [kind] selects which one runs and what [first], [second] and [third] hold. */
class DispatchFunction2(
    val first: Any?, val second: Any?, val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its fourth argument, so it gives the same object as the primary constructor called
     * with the same first, second, third and kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Only kinds 6 and 9 read arg1; the other branches ignore it and end their argument list with
     * arg0 and a constant from l2.s_2.z.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                MessageBubble(first as String, second as () -> Unit, third as t2.e_2, arg0 as l2.r_2, l2.s_2.z(439))
                Unit
            }

            1 -> {
                PrivateMessageBubble(
                    first as String,
                    second as () -> Unit,
                    third as () -> Unit,
                    arg0 as l2.r_2,
                    l2.s_2.z(1)
                )
                Unit
            }

            2 -> {
                // The FloatRef is shared across calls, so each call works from the running total:
                // the amount minus the total so far goes through state.d, state.h, scrollState.c,
                // state.g and state.d again, and only that result is added back. If element is 10
                // and the result comes back as 4, element becomes 14, and the next call subtracts
                // 14 from its amount.
                val totalPullDistance = first as Ref.FloatRef
                val state = second as d1.o2_2
                val scope = third as d1.m2_2
                val amount = arg0 as Float
                val scrolledY = state.h(state.d(amount - totalPullDistance.element))
                val scrollState = scope.a
                val weightedScrolledY =
                    state.d(state.g(scrollState.c(scrollState.k_2, scrolledY, 1)))
                totalPullDistance.element += weightedScrolledY
                Unit
            }

            3 -> {
                ChatMessageBubble(
                    first as ChatMessageUI,
                    second as () -> Unit,
                    third as z2.r_2,
                    arg0 as l2.r_2,
                    l2.s_2.z(385)
                )
                Unit
            }

            4 -> {
                ReferralFormBubble(
                    first as String,
                    second as () -> Unit,
                    third as tg.d_2,
                    arg0 as l2.r_2,
                    l2.s_2.z(1)
                )
                Unit
            }

            5 -> {
                ContactItem(
                    first as ContactUI,
                    second as () -> Unit,
                    third as () -> Unit,
                    arg0 as l2.r_2,
                    l2.s_2.z(1)
                )
                Unit
            }

            // This is the only branch that returns something other than Unit; arg0 and arg1 (the
            // latter as a nullable Throwable) go with the future and both callbacks into
            // AsyncKt.d.
            6 -> AsyncKt.d(
                first as CompletableFuture<Any?>,
                second as (Any?) -> Any?,
                third as (Any?) -> Any?,
                arg0,
                arg1 as Throwable?
            )

            7 -> {
                q1.r_2.h(first as z2.r_2, second as l1_2, third as t2.e_2, arg0 as l2.r_2, l2.s_2.z(385))
                Unit
            }

            8 -> {
                PrivateChatInputArea(
                    first as nf.a_2,
                    second as () -> Unit,
                    third as (Any?) -> Any?,
                    arg0 as l2.r_2,
                    l2.s_2.z(49)
                )
                Unit
            }

            9 -> {
                val modifier = first as z2.r_2
                val sizeState = second as l2.a1_2<*>
                val content = third as t2.e_2
                val composer = arg0 as l2.r_2
                val changed = arg1 as Int
                // The two low bits of changed decide, through composer.O, whether the block runs;
                // when O returns false, only composer.R() is called and content is never invoked.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Remembered once per composition.
                    var onPlaced = composer.L()
                    // l2.m.a marks an empty slot, and only then is a new StateUpdateLambda built
                    // and stored through i0, so later calls get the stored one back from L().
                    if (onPlaced === l2.m.a) {
                        onPlaced = StateUpdateLambda(sizeState, 16)
                        composer.i0(onPlaced)
                    }
                    val placedModifier = x3.y_2.m(modifier, onPlaced as (Any?) -> Unit)
                    val measurePolicy = h1.p_2.d(z2.c_2.a, true)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = z2.a_2.c(composer, placedModifier)
                    val constructor = z3.f_2.b
                    // composer.S decides whether k or l0 follows b0, and constructor is passed
                    // only to k.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e)
                    l2.s_2.w(localMap, composer, z3.f_2.d)
                    l2.s_2.o(composer, compositeKeyHash, z3.f_2.f)
                    l2.s_2.s(composer, z3.f_2.g)
                    l2.s_2.w(materialized, composer, z3.f_2.c)
                    // content runs only after the five l2.s_2 calls above and before p(true), and
                    // it receives 0 as its second argument.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            10 -> {
                vh.c_2.b(first as androidx.navigation.NavBackStackEntry, second as w2.c_2, third as t2.e_2, arg0 as l2.r_2, l2.s_2.z(385))
                Unit
            }

            else -> {
                // Any kind outside 0 to 10 lands here, negative ones included; arg1 is ignored,
                // and g2.u_2 gets the float with the captured animation state and entry as the
                // launched block.
                val scope = first as CoroutineScope
                val animationState = second as z0.y0_2
                val state = third as androidx.navigation.NavBackStackEntry
                val floatValue = arg0 as Float
                scope.launch(block = g2.u_2(floatValue, animationState, state, null))
                Unit
            }
        }
    }
}
