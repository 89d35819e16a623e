// Bridge: minified name for androidx.compose.ui.layout.MeasurePolicy (an interface extending it, via measure.MeasurePolicy); of() wraps a real policy.
package x3

import androidx.compose.ui.layout.MeasurePolicy

interface p0_2 : measure.MeasurePolicy {
    companion object {
        @JvmStatic
        fun of(policy: MeasurePolicy): p0_2 = policy as? p0_2 ?: MeasurePolicyRef(policy)
    }
}

internal class MeasurePolicyRef(val policy: MeasurePolicy) : p0_2, MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = policy == (if (other is MeasurePolicyRef) other.policy else other)
    override fun hashCode(): Int = policy.hashCode()
    override fun toString(): String = policy.toString()
}
