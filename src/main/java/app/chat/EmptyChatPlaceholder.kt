/*
 * Defines a lazy-list item that shows a single "no messages yet" line of small text in the theme's
 * disabled color, with vertical padding.
 */
package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

/**
 * Because this lambda has a LazyItemScope receiver, it can only be invoked where that scope is
 * available, such as inside a lazy list's item block.
 */
val EmptyChatPlaceholder: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Aucun message pour l'instant",
        modifier = Modifier.padding(vertical = 16.dp),
        color = Color(ThemeColors.disabled.toULong()),
        fontSize = 13.sp,
    )
}
