package conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat4.ChatViewModel

/**
 * Screens that NavDestinationContent draws with an explicit composer (it is not itself
 * composable), so each entry takes the Java-style (composer, changed) tail and runs its content.
 */
@Suppress("UNCHECKED_CAST")
object ConversationScreens {

    /** A selectable row: a checkbox showing [selected] and the [label]; tapping either toggles. */
    @JvmStatic
    fun selectionRow(label: String, selected: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = selected, onCheckedChange = { onToggle() })
                Text(label)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The contact profile (route contact_profile/{contactId}/{contactName}): the contact's name
     * (with "écrit..." while [isTyping]), "Fichiers et médias" ([onOpenStorage], the contact's
     * shared storage), "Supprimer la conversation" ([onDeleteConversation]) and "Retour" ([onBack]).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chatScreen(
        chatId: String,
        contactName: String,
        isTyping: Boolean,
        chatViewModel: ChatViewModel,
        onBack: () -> Unit,
        onDeleteConversation: () -> Unit,
        onOpenStorage: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(contactName)
                if (isTyping) Text("$contactName écrit...")
                TextButton(onClick = onOpenStorage) { Text("Fichiers et médias") }
                TextButton(onClick = onDeleteConversation) { Text("Supprimer la conversation") }
                TextButton(onClick = onBack) { Text("Retour") }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
