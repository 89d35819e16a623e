package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

// Colours of the one-to-one call screen (app/call/CallScreen.kt), taken from the app palette.
val CallBackground: Color = Color(ThemeColors.backgroundDeep.toULong())
val CallHintText: Color = Color(ThemeColors.hint.toULong())
// A status with a running duration ("mm:ss")
val CallStatusActive: Color = Color(ThemeColors.success.toULong())
// A status still waiting ("Connexion...")
val CallStatusPending: Color = Color(ThemeColors.warning.toULong())
