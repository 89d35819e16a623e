// Bridge: minified name for androidx.compose.foundation.layout.PaddingValuesImpl, hands on to the real PaddingValues.
package h1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** Holds real padding values and acts as them. */
class h1_2(private val values: PaddingValues) : PaddingValues by values {
    /** PaddingValues(start, top, end, bottom). */
    constructor(start: Float, top: Float, end: Float, bottom: Float) :
        this(PaddingValues(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom)))

    override fun equals(other: Any?): Boolean = other is h1_2 && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = values.toString()
}
