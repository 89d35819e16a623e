package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call2.CallViewModel
import app.chat.screens.cancelButton
import app.chat.screens.contactItemContent
import app.chat.screens.deleteButton
import app.home.HomeViewModel
import com.cyvofen.govchat.core.model.ContactUI

/**
 * Home screen (route "home"), in homeRoute's argument order: the contact list (a tap opens the
 * chat through [onContactClick] with the contact's id; a long press selects the contact and opens
 * the delete dialog, whose "Supprimer" hands the contact's id and name to [onContactAction]),
 * "Profil" ([onProfile]), "Ajouter un contact" ([onAddContact]) and a search field that filters the
 * list by name ("Rechercher une conversation", as the chat toolbar's search says).
 * "Nouveau groupe" opens the group creation ([onCreateGroup]; nothing in the code shows where the
 * home screen offers it). [onCallContact] and [onReturnToCall] are taken for the route's order;
 * nothing in the code shows where the home screen offers them, so they are not shown.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun HomeScreenContent(
    homeViewModel: HomeViewModel,
    callViewModel: CallViewModel,
    contacts: List<*>,
    onContactClick: (Any?) -> Any?,
    onCallContact: (Any?) -> Any?,
    onProfile: () -> Any?,
    onReturnToCall: () -> Any?,
    onContactAction: (Any?, Any?) -> Any?,
    onCreateGroup: () -> Any?,
    onAddContact: () -> Any?,
) {
    var query by remember { mutableStateOf("") }
    val list = (contacts as List<ContactUI>).filter { it.name.contains(query.trim(), ignoreCase = true) }
    val selectedContact: MutableState<ContactUI?> = remember { mutableStateOf(null) }
    val showDeleteDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onProfile() }) { Text("Profil") }
            TextButton(onClick = { onAddContact() }) { Text("Ajouter un contact") }
            TextButton(onClick = { onCreateGroup() }) { Text("Nouveau groupe") }
        }
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            label = { Text("Rechercher une conversation") }, singleLine = true)
        // One LazyColumn from the start (one put in place later is laid out empty here).
        val item = contactItemContent(list, { id -> onContactClick(id) }, selectedContact, showDeleteDialog)
        LazyColumn(Modifier.fillMaxSize()) {
            if (list.isEmpty()) item { Text("Aucun contact disponible", Modifier.padding(16.dp)) }
            items(list.size) { index -> item(index) }
        }
    }
    val selected = selectedContact.value
    if (showDeleteDialog.value && selected != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text(selected.name) },
            confirmButton = {
                Button(onClick = {
                    showDeleteDialog.value = false
                    onContactAction(selected.id, selected.name)
                }, content = deleteButton)
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog.value = false }, content = cancelButton)
            }
        )
    }
}

/**
 * Incoming call screen (route call_incoming/{targetId}/{isVideo}): "Appel entrant", the caller's
 * name, "Refuser" ([onReject]) and "Répondre" ([onAccept] with [isVideo]).
 */
@Composable
fun IncomingCallContent(targetName: String, isVideo: Boolean, onAccept: (Any?) -> Any?, onReject: () -> Any?) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text("Appel entrant")
        Text(targetName)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            TextButton(onClick = { onReject() }) { Text("Refuser") }
            Button(onClick = { onAccept(isVideo) }) { Text("Répondre") }
        }
    }
}
