// Bridge helper: the material3 ColorScheme and Typography constructors and the ui TextStyle constructor (value-class and default-mask forms javac can't reach), for the Java bridges ColorScheme, Typography and k4.TextStyle.
@file:JvmName("ThemeCalls")

package app.ui.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** ColorScheme(primary, ..., surfaceDim), the real constructor's 36 colours in order. */
@JvmName("colorScheme")
fun colorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color, inversePrimary: Color,
    secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color, tertiary: Color,
    onTertiary: Color, tertiaryContainer: Color, onTertiaryContainer: Color, background: Color, onBackground: Color,
    surface: Color, onSurface: Color, surfaceVariant: Color, onSurfaceVariant: Color, surfaceTint: Color,
    inverseSurface: Color, inverseOnSurface: Color, error: Color, onError: Color, errorContainer: Color,
    onErrorContainer: Color, outline: Color, outlineVariant: Color, scrim: Color, surfaceBright: Color,
    surfaceContainer: Color, surfaceContainerHigh: Color, surfaceContainerHighest: Color, surfaceContainerLow: Color,
    surfaceContainerLowest: Color, surfaceDim: Color,
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
    secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
    surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
    surfaceContainerLowest, surfaceDim,
)

/** Typography(displayLarge, ..., labelSmall) under a default mask: a slot whose bit is set takes the real default. */
fun typography(styles: Array<TextStyle?>, defaults: Int): Typography {
    val d = Typography()
    fun pick(i: Int, default: TextStyle): TextStyle = if (defaults and (1 shl i) != 0) default else styles[i] ?: default
    return Typography(
        pick(0, d.displayLarge), pick(1, d.displayMedium), pick(2, d.displaySmall),
        pick(3, d.headlineLarge), pick(4, d.headlineMedium), pick(5, d.headlineSmall),
        pick(6, d.titleLarge), pick(7, d.titleMedium), pick(8, d.titleSmall),
        pick(9, d.bodyLarge), pick(10, d.bodyMedium), pick(11, d.bodySmall),
        pick(12, d.labelLarge), pick(13, d.labelMedium), pick(14, d.labelSmall),
    )
}

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) under the original's default mask
 * over its 24 parameters (bits 0, 1, 2, 5, 7, 17 for these); the other parameters keep their defaults.
 */
@JvmName("textStyle")
fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
    lineHeight: TextUnit, defaults: Int,
): TextStyle {
    fun set(bit: Int) = defaults and (1 shl bit) != 0
    return TextStyle(
        color = if (set(0)) Color.Unspecified else color,
        fontSize = if (set(1)) TextUnit.Unspecified else fontSize,
        fontWeight = if (set(2)) null else fontWeight,
        fontFamily = if (set(5)) null else fontFamily,
        letterSpacing = if (set(7)) TextUnit.Unspecified else letterSpacing,
        lineHeight = if (set(17)) TextUnit.Unspecified else lineHeight,
    )
}
