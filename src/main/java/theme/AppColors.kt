package theme

import app.ui.theme.ThemeColors

/** Colour constants of the contact and group screens, taken from the theme's colours. */
object AppColors {
    @JvmField val Background: Long = ThemeColors.background
    @JvmField val Primary: Long = ThemeColors.primaryVariant
    @JvmField val Inactive: Long = ThemeColors.disabled
    @JvmField val TextPrimary: Long = ThemeColors.white
    @JvmField val Border: Long = ThemeColors.border
    @JvmField val background: Long = ThemeColors.background
    @JvmField val surface: Long = ThemeColors.surface
}
