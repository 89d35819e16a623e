/*
 * Composable lambda that picks one of two targets by kind and casts the shared action and payload
 * to the types that target takes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SwitchableContentLambda(
    val enabled: Boolean,
    val action: Function<*>,
    val modifier: Modifier,
    val selected: Boolean,
    val payload: Any,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // Kind 0 needs a Boolean callback and a p0_2 payload, while other kinds need a
            // no-argument action and an l4_2 payload. A mismatched pairing throws
            // ClassCastException.
            0 -> v0_2.a(enabled, action as Function1<Boolean, Unit>, modifier, selected, payload as p0_2, p1, updateChangedFlags(changedFlags or 1))
            else -> m4_2.a(enabled, action as (() -> Unit), modifier, selected, payload as l4_2, p1, updateChangedFlags(changedFlags or 1))
        }
    }
}
