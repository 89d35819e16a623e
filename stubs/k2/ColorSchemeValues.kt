// Bridge: invented name for the material3 dark colour-scheme defaults (ColorDarkTokens, as darkColorScheme() fills the slots the app leaves), as raw Color longs.
package k2

import androidx.compose.material3.darkColorScheme

class ColorSchemeValues private constructor() {
    companion object {
        private val defaults = darkColorScheme()

        /**
         * The tokens hold Color values, but each field here holds the Color's packed ULong bits as
         * a Long, so an opaque sRGB colour comes out negative.
         */
        @JvmField val primaryContainer: Long = defaults.primaryContainer.value.toLong()
        @JvmField val onPrimaryContainer: Long = defaults.onPrimaryContainer.value.toLong()
        @JvmField val inversePrimary: Long = defaults.inversePrimary.value.toLong()
        @JvmField val secondaryContainer: Long = defaults.secondaryContainer.value.toLong()
        @JvmField val onSecondaryContainer: Long = defaults.onSecondaryContainer.value.toLong()
        @JvmField val tertiary: Long = defaults.tertiary.value.toLong()
        @JvmField val onTertiary: Long = defaults.onTertiary.value.toLong()
        @JvmField val tertiaryContainer: Long = defaults.tertiaryContainer.value.toLong()
        @JvmField val onTertiaryContainer: Long = defaults.onTertiaryContainer.value.toLong()
        @JvmField val inverseSurface: Long = defaults.inverseSurface.value.toLong()
        @JvmField val inverseOnSurface: Long = defaults.inverseOnSurface.value.toLong()
        @JvmField val errorContainer: Long = defaults.errorContainer.value.toLong()
        @JvmField val onErrorContainer: Long = defaults.onErrorContainer.value.toLong()
        @JvmField val outlineVariant: Long = defaults.outlineVariant.value.toLong()
        @JvmField val scrim: Long = defaults.scrim.value.toLong()
        @JvmField val surfaceBright: Long = defaults.surfaceBright.value.toLong()
        @JvmField val surfaceContainer: Long = defaults.surfaceContainer.value.toLong()
        @JvmField val surfaceContainerHigh: Long = defaults.surfaceContainerHigh.value.toLong()
        @JvmField val surfaceContainerHighest: Long = defaults.surfaceContainerHighest.value.toLong()
        @JvmField val surfaceContainerLow: Long = defaults.surfaceContainerLow.value.toLong()
        @JvmField val surfaceContainerLowest: Long = defaults.surfaceContainerLowest.value.toLong()
        @JvmField val surfaceDim: Long = defaults.surfaceDim.value.toLong()
    }
}
