// Bridge: minified name for androidx.compose.foundation.layout.Arrangement.SpacedAligned (result of spacedBy), hands on to the real arrangement.
package h1

import androidx.compose.foundation.layout.Arrangement

/** Holds the real result of Arrangement.spacedBy and acts as it. */
class g_2(private val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is g_2 && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
    override fun toString(): String = arrangement.toString()
}
