package chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.ThemeColors

/**
 * Title of the chat top bar: the display title, and below it who is typing. A tap opens the group
 * info for a group, else the contact info when given.
 */
class ChatTopBarTitle(
    private val isGroup: Boolean,
    private val onGroupInfoClick: () -> Unit,
    private val onContactInfoClick: (() -> Unit)?,
    private val displayTitle: String?,
    private val typingParticipants: List<String>
) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Column(Modifier.clickable {
            if (isGroup) onGroupInfoClick() else onContactInfoClick?.invoke()
        }) {
            Text(displayTitle ?: "", color = Color(ThemeColors.white.toULong()), maxLines = 1,
                overflow = TextOverflow.Ellipsis)
            if (typingParticipants.isNotEmpty()) {
                val typing = if (isGroup) typingParticipants.joinToString() + " \u00e9crit..." else "\u00e9crit..."
                Text(typing, color = Color(ThemeColors.hint.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
