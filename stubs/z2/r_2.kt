// Bridge: minified name for androidx.compose.ui.Modifier (an interface extending it, via modifier.Modifier2 and z2.Modifier); r_2.of wraps a real modifier, c = then.
package z2

import androidx.compose.ui.Modifier

interface r_2 : modifier.Modifier2, z2.Modifier {
    fun c(other: Modifier): r_2 = of(then(other))

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): r_2 = modifier as? r_2 ?: ModifierRef(modifier)
    }
}

/** Holds a real modifier under the minified type; every call goes to the real one. */
internal class ModifierRef(val modifier: Modifier) : r_2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = modifier.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = modifier.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.all(predicate)
    override fun then(other: Modifier): Modifier = modifier.then(if (other is ModifierRef) other.modifier else other)
    override fun equals(other: Any?): Boolean = modifier == (if (other is ModifierRef) other.modifier else other)
    override fun hashCode(): Int = modifier.hashCode()
    override fun toString(): String = modifier.toString()
}
