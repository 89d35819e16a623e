/*
 * Adapts a two-argument call into one of two actions chosen by variant, using the inherited field
 * a as the target of each action.
 */
package app.callflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchingAction(
    number: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
    val variant: Int
) : kotlin.jvm.internal.a_2(number, flags, owner, receiver, name, descriptor), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                // Variant 0 ignores p2 and starts d1.f2 in a new coroutine on the scope from
                // node.x0.c(). Every other variant calls d synchronously, with p2 converted to
                // Int.
                val route = (p1 as w4.w_2).a
                val node = (a as d1.h2_2)
                node.x0.c().launch(block = d1.f2(node, route, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                val value = p1 as l2.r_2
                val id = (p2 as Number).toInt()
                (a as t2.e_2).d(id, value)
                Unit
            }
        }
    }
}
