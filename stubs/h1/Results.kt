// Bridge helper: the types under which the foundation bridges hand back modifiers and box measure policies, and the wrapping into them (the Compose UI bridges z2.r_2 and x3.p0_2).
package h1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** The type of every modifier a foundation bridge returns or is. */
typealias ModifierResult = z2.r_2

/** The type of the box measure policies a foundation bridge returns. */
typealias BoxPolicyResult = x3.p0_2

/** Hands a real modifier back under [ModifierResult]. */
fun modifierResult(modifier: Modifier): ModifierResult = z2.r_2.of(modifier)

/** Hands a real box measure policy back under [BoxPolicyResult]. */
fun boxPolicyResult(policy: MeasurePolicy): BoxPolicyResult = x3.p0_2.of(policy)

/** A modifier that is a real one: every call goes to [modifier]. */
open class ModifierHolder(private val modifier: Modifier) : ModifierResult {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = modifier.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = modifier.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.all(predicate)
    override fun equals(other: Any?): Boolean = other is ModifierHolder && other.modifier == modifier
    override fun hashCode(): Int = modifier.hashCode()
    override fun toString(): String = modifier.toString()
}
