/*
 * Dispatches a two-argument call on kind; the receiver is fixed at construction and handed to the
 * superclass together with arity, flags, owner, name and signature. Kind 0 and the default both
 * react to a focus change. Each compares previous and current through a(), acts only when the
 * node's a0 is set and the value changed, and pins on gain or releases on loss through a field on
 * the node. Kind 0 also calls the node's callback, launches a coroutine and emits focus
 * interactions. Kind 1 decides whether an element is read as null and records that in the marker.
 */
package app.tasks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i(arity, flags, owner, receiver, name, signature),
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val previous = p1 as e3.y_2
                val current = p2 as e3.y_2
                val node = receiver as u0_2
                // Nothing happens unless node.a0 is true and the focus value actually changed, so
                // a repeated state triggers no callback, pin or interaction.
                if (node.a0) {
                    val focused = (current as e3.z_2).a()
                    if (focused != (previous as e3.z_2).a()) {
                        val onFocusChange = node.e0
                        if (onFocusChange != null) {
                            onFocusChange.invoke(focused)
                        }
                        if (focused) {
                            node.D0().launch(
                                block = l0_2(node, null, 2) as suspend CoroutineScope.() -> Unit,
                            )
                            // The task handed to z3.l_2.p may leave a value in
                            // pinnableRef.element; null means nothing is pinned. The value is kept
                            // in g0 so a later loss can call b() on it.
                            val pinnableRef = Ref.ObjectRef<Any?>()
                            z3.l_2.p(node, DispatchingTask(1, pinnableRef, node))
                            val pinned = pinnableRef.element as l1.i0_2?
                            if (pinned != null) {
                                pinned.a()
                            }
                            node.g0 = pinned
                            val coordinator = node.h0
                            // On gain, T0 runs only when h0 is set and its W0().a0 is true; on
                            // loss it always runs after the pin is released.
                            if (coordinator != null && coordinator.W0().a0) {
                                node.T0()
                            }
                        } else {
                            val pinned = node.g0
                            if (pinned != null) {
                                pinned.b()
                            }
                            node.g0 = null
                            node.T0()
                        }
                        z3.l_2.l(node)
                        val interactionSource = node.d0
                        if (interactionSource != null) {
                            if (focused) {
                                // f0 holds at most one focus value. Gaining focus first emits
                                // f1.e_2 for any earlier value, then emits and stores a new
                                // f1.d_2. Losing focus emits f1.e_2 for the stored value and
                                // clears it.
                                val previousFocus = node.f0
                                if (previousFocus != null) {
                                    node.S0(interactionSource, f1.e_2(previousFocus))
                                    node.f0 = null
                                }
                                val focus = f1.d_2()
                                node.S0(interactionSource, focus)
                                node.f0 = focus
                            } else {
                                val previousFocus = node.f0
                                if (previousFocus != null) {
                                    node.S0(interactionSource, f1.e_2(previousFocus))
                                    node.f0 = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = receiver as fk.j_2
                // True only when the element is not optional and its descriptor's c() returns
                // true; the flag is stored in marker.b and also returned.
                val readAsNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).c()
                marker.b = readAsNull
                readAsNull
            }
            else -> {
                val previous = p1 as e3.y_2
                val current = p2 as e3.y_2
                val node = receiver as z4.r_2
                if (node.a0) {
                    val focused = (current as e3.z_2).a()
                    if (focused != (previous as e3.z_2).a()) {
                        if (focused) {
                            val pinnableRef = Ref.ObjectRef<Any?>()
                            // Same pin handling as kind 0, kept in e0 instead, with no callback,
                            // coroutine or interaction.
                            z3.l_2.p(node, a4.u_2(16, pinnableRef, node))
                            val pinned = pinnableRef.element as l1.i0_2?
                            if (pinned != null) {
                                pinned.a()
                            }
                            node.e0 = pinned
                        } else {
                            val pinned = node.e0
                            if (pinned != null) {
                                pinned.b()
                            }
                            node.e0 = null
                        }
                    }
                }
                Unit
            }
        }
    }
}
