package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Compose colours of the chat screen's overlay buttons, taken from ThemeColors. */
object AppColors {
    val accent: Color = Color(ThemeColors.accent.toULong())
    val onAccent: Color = Color(ThemeColors.white.toULong())
}
