// Bridge: minified name for androidx.compose.ui.Modifier.Companion (the plain `Modifier`); a = the instance, every call goes to Modifier.Companion.
package z2

import androidx.compose.ui.Modifier

class o_2 private constructor() : r_2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = Modifier.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = Modifier.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = Modifier.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = Modifier.all(predicate)
    override fun then(other: Modifier): Modifier = Modifier.then(other)
    /**
     * Unlike Modifier.Companion, this is a separate object, so library checks of the form other
     * === Modifier fail for it, and Modifier.equals(this) is false.
     */
    override fun equals(other: Any?): Boolean = other === this || other === Modifier
    override fun hashCode(): Int = Modifier.hashCode()
    override fun toString(): String = Modifier.toString()

    companion object {
        @JvmField
        val a: o_2 = o_2()
    }
}
