/*
 * Carries a source, a flag and start and end callbacks for a b1.m0_2 node. f builds a new node
 * from them. h copies them into an existing node and may ask its m0 to reset. Equality compares
 * source and flag by value but both callbacks by reference.
 */
package app.tasks

internal class StateElement(
    private val source: f1.i?,
    private val onStart: Function0<Unit>,
    private val onEnd: Function0<Unit>?,
    private val flag: Boolean,
) : z3.x0_2<b1.m0_2>() {
    override fun hashCode(): Int {
        var result = source?.hashCode() ?: 0
        result = r3.a_2.c(r3.a_2.c(result * 961, 31, flag), 29791, true)
        result = (onStart.hashCode() + result) * 961
        result = (result + (onEnd?.hashCode() ?: 0)) * 961
        result = true.hashCode() + result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? StateElement ?: return false
        return source == element.source &&
            flag == element.flag &&
            onStart === element.onStart &&
            onEnd === element.onEnd
    }

    override fun f(): b1.m0_2 = b1.m0_2(source, onStart, onEnd, flag)

    override fun h(q: b1.m0_2) {
        val node = q
        node.A0 = true
        val oldEndMissing = node.z0 == null
        val newEndMissing = onEnd == null
        var endChanged = false
        // Only adding or dropping the end callback triggers V0 and z3.l_2.l and counts as a
        // change; swapping one callback for another does not.
        if (oldEndMissing != newEndMissing) {
            node.V0()
            z3.l_2.l(node)
            endChanged = true
        }
        node.z0 = onEnd
        // A node whose i0 is false always resets. One whose i0 is true resets only when its end
        // callback appeared or vanished.
        val needsReset = if (node.i0) endChanged else true
        node.d1(source, null, flag, true, null, null, onStart)
        if (needsReset) {
            node.m0?.R0()
        }
    }
}
