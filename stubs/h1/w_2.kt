// Bridge: minified name for androidx.compose.foundation.layout.ColumnMeasurePolicy (result of ColumnKt.columnMeasurePolicy), hands on to the real policy.
package h1

import androidx.compose.ui.layout.MeasurePolicy

/** Holds the real measure policy and acts as it. */
class w_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is w_2 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
    override fun toString(): String = policy.toString()
}
