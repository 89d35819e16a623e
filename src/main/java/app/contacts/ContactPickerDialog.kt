/*
 * Shows a dialog of selectable contacts whose rows fill in once a background load finishes; a
 * choice leaves only through onSelect, after which the dialog dismisses itself.
 */
package app.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ContactUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Picks one contact (not a group, not in [excludedIds]) from loadContacts(); a tap hands its id to
 * [onSelect] and closes the dialog.
 */
@Composable
fun ContactPickerDialog(excludedIds: List<String>, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    // Keyed on excludedIds: a new list cancels and restarts the load. Until the first load
    // finishes the value stays empty, so no rows show.
    val contacts = produceState(emptyList<ContactUI>(), excludedIds) {
        // Example: contacts a, b and group g with excludedIds [a] leave only b; the filtering runs
        // after the IO switch returns.
        value = withContext(Dispatchers.IO) { loadContacts() }.filter { !it.isGroup && it.id !in excludedIds }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Ajouter un participant") },
        text = {
            LazyColumn {
                // Each tap calls onSelect before onDismiss, so the caller gets the id first.
                items(contacts.value) { contact ->
                    Text(
                        contact.name,
                        Modifier.fillMaxWidth().clickable { onSelect(contact.id); onDismiss() }.padding(vertical = 12.dp)
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Annuler") } }
    )
}
