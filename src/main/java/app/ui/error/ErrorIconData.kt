/*
 * Holds an error icon with its foreground and background colors.
 */
package app.ui.error

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class ErrorIconData(val icon: ImageVector, val color: Color, val bgColor: Color)
