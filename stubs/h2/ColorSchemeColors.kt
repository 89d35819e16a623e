// Bridge helper: colours of a real material3 ColorScheme as raw longs (value-class getters javac can't reach), for h2.w0_2.
package h2

import androidx.compose.material3.ColorScheme

object ColorSchemeColors {
    /** colorScheme.surface. */
    @JvmStatic fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()
}
