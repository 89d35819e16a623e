// Bridge: minified name for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical (Center, SpaceBetween), hands on to the real arrangement.
package h1

import androidx.compose.foundation.layout.Arrangement

/** Holds a real Arrangement.HorizontalOrVertical and acts as it. */
class e_2(private val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is e_2 && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
    override fun toString(): String = arrangement.toString()
}
