// Bridge: invented name for androidx.compose.foundation.layout.ColumnMeasurePolicy (result of ColumnKt.columnMeasurePolicy), hands on to the real policy.
package layout

import androidx.compose.ui.layout.MeasurePolicy

/** Holds the real measure policy and acts as it. */
class ColumnPolicy(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
    override fun toString(): String = policy.toString()
}
