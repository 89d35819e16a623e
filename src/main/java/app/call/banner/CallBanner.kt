@file:JvmName("CallBanner")

package app.call.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A call banner across the chat screen's top bar (ChatScreenContent3): [title] ("Appel en cours",
 * "Appel de groupe en cours") on [backgroundColor], and an [actionLabel] button ("Revenir",
 * "Rejoindre") that runs [onAction]. Colours arrive as packed Compose Color values.
 */
@Composable
fun show(title: String, actionLabel: String, backgroundColor: Long, contentColor: Long, onAction: () -> Unit) {
    val content = Color(contentColor.toULong())
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = content, fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
        TextButton(onClick = onAction) {
            Text(actionLabel, color = content, fontWeight = FontWeight.Bold)
        }
    }
}
