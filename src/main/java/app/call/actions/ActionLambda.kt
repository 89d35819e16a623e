/*
 * A function object whose behaviour is chosen by kind: kind 5 signals a channel, kind 10 runs a
 * draw callback and then draws the content, and any other kind throws.
 */
package app.call.actions

import kotlinx.coroutines.channels.Channel

class ActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
): (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when(kind) {
        5 -> {
            // compareAndSet lets only the call that flips p2_2.b send, so repeated calls add no
            // extra signals while it stays true.
            if (p2_2.b.compareAndSet(false, true)) {
                (target as Channel<Unit>).trySend(Unit)
            }
            Unit
        }
        10 -> {
            val scope = o as androidx.compose.ui.graphics.drawscope.ContentDrawScope
            (target as (Any?) -> Any?).invoke(scope)
            scope.drawContent()
            Unit
        }
        // Kinds 0-4, 6-9 and 11-29 were library copies, moved to
        // pending/app/call/actions/ActionLambdaLibraryCopies.kt; no app code builds them.
        else -> throw IllegalArgumentException("ActionLambda kind $kind is not built")
    }
}
