package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call2.CallViewModel
import app.chat.DeleteConversationDialog
import app.chat.screens.ConversationListContent
import app.chat.screens.IoLaunchAction
import app.chat.screens.SaveContactsAction
import app.chat.screens.cancelButton
import app.chat.screens.deleteButton
import app.chat2.IndexSelectionHandler
import app.home.HomeViewModel
import com.cyvofen.govchat.core.model.ContactUI
import h1.t_2
import l2.a1_2
import l2.g1_2

/**
 * Home screen (route "home"), in homeRoute's argument order: "Profil" ([onProfile]), "Ajouter un
 * contact" ([onAddContact]), "Nouveau groupe" ([onCreateGroup]; nothing in the code shows where the
 * home screen offers it), a search field that filters the conversations by name ("Rechercher une
 * conversation", as the chat toolbar's search says), the tabs "Conversations" and "Appels" (the
 * pager state, set by IndexSelectionHandler), and under a pull-to-refresh (IoLaunchAction)
 * ConversationListContent: the conversations (a tap opens the chat through [onContactClick] with
 * the contact's id; a long press selects the contact and opens the delete dialog, whose
 * "Supprimer" hands the contact's id and name to [onContactAction]) or the call history, whose
 * row opens that contact's chat too ([onCallContact], WorkSpecDaoAction kind 14, is not written).
 * SaveContactsAction runs as home comes on screen. [onReturnToCall] is taken for the route's
 * order; nothing in the code shows where the home screen offers it.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
    val selectedContact = remember { a1_2.of(mutableStateOf<ContactUI?>(null)) }
    val showDeleteDialog = remember { a1_2.of(mutableStateOf(false)) }
    val pagerState = remember { g1_2(0) }
    val onSelectTab = remember { IndexSelectionHandler(pagerState, 1) }
    val uiState by homeViewModel.uiState.collectAsState()
    val calls by homeViewModel.calls.collectAsState()
    LaunchedEffect(Unit) { SaveContactsAction(homeViewModel)() }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onProfile() }) { Text("Profil") }
            TextButton(onClick = { onAddContact() }) { Text("Ajouter un contact") }
            TextButton(onClick = { onCreateGroup() }) { Text("Nouveau groupe") }
        }
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            label = { Text("Rechercher une conversation") }, singleLine = true)
        TabRow(pagerState.g()) {
            listOf("Conversations", "Appels").forEachIndexed { index, title ->
                Tab(pagerState.g() == index, { onSelectTab(index) }, text = { Text(title) })
            }
        }
        PullToRefreshBox(uiState.isRefreshing, remember(homeViewModel) { IoLaunchAction(homeViewModel) }, Modifier.fillMaxSize()) {
            ConversationListContent(uiState.isLoading, contacts, uiState.lastMessages, list, onContactClick as (Any?) -> Unit,
                calls, onContactClick as (Any?) -> Unit, pagerState, selectedContact, showDeleteDialog)
                .invoke(t_2.a, l2.r_2.wrap(currentComposer), 0)
        }
    }
    val selected = selectedContact.value
    if (showDeleteDialog.value && selected != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text(selected.name) },
            text = { DeleteConversationDialog(selected.name, 1).invoke(l2.r_2.wrap(currentComposer), 0) },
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
