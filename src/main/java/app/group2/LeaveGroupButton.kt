/*
 * Row content that draws the fixed label "Quitter le groupe" in the theme's info color, converted
 * to ULong to build the Color.
 */
package app.group2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

val LeaveGroupButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "Quitter le groupe",
        color = Color(ThemeColors.info.toULong()),
        fontWeight = o4.k.f
    )
}
