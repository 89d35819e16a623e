package app.chat2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/**
 * The content of the link preview bar's 32 icon button (GroupInfoContent), the button that runs
 * the bar's onClick at the end of the row: a close icon, muted like the bar's subtitle.
 */
object GroupSendJob {
    private val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null, tint = Color(ThemeColors.disabled.toULong()), modifier = Modifier.size(16.dp))
    }

    @JvmField
    val iconButtonContent = t2.e_2(false, -1392750203, closeIcon)
}
