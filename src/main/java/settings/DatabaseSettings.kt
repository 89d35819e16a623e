/*
 * Draws a link preview as a single row: a text column that takes the remaining width, with an
 * optional close button beside it. The column always shows the site name. It adds the title and
 * the description only when they hold non-blank text.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.linkpreview.LinkPreviewData
import app.ui.theme.ThemeColors

/** Composables that the decompiled lambdas call through settings.DatabaseSettings (RoutedAction). */
object DatabaseSettings {
    /**
     * A link's preview (RoutedAction variant 1): its site name, then title and description when
     * there are any; with [closable], a close button that runs [onClose].
     */
    @JvmStatic
    @Composable
    fun linkPreviewRow(data: LinkPreviewData, closable: Boolean, onClose: () -> Any?) {
        // The row fills the width with 8 dp padding and centres its children vertically, so the
        // button lines up with a one-line or a three-line preview.
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the column whatever width the button leaves, so long text is cut by
            // its ellipsis rules instead of pushing the button off the row.
            Column(Modifier.weight(1f)) {
                Text(data.displayName, color = Color(ThemeColors.accent.toULong()), fontSize = 12.sp)
                // isNullOrBlank skips a null, empty or whitespace-only title, and a longer title
                // is cut to one line with an ellipsis.
                if (!data.title.isNullOrBlank()) Text(data.title, color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The description follows the same blank rule but may take two lines before it
                // ends in an ellipsis.
                if (!data.description.isNullOrBlank()) Text(data.description, color = Color(ThemeColors.hint.toULong()), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // With closable false no button is composed, so onClose can never run; its return
            // value is ignored either way.
            if (closable) {
                IconButton(onClick = { onClose() }) {
                    Icon(Icons.Filled.Close, contentDescription = "Fermer", tint = Color(ThemeColors.hint.toULong()))
                }
            }
        }
    }
}
