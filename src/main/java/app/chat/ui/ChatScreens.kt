package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.webrtc.session.RtcCoroutine
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.attachments.StorageItemsLoader
import app.chat.NavDestinationContent
import app.messages.MessageSelectionViewModel

/** The storage screens (routes storage_global and storage_contact/{contactId}/{contactName}). */
object ChatScreens {
    /**
     * The shared files of one contact, or of every conversation when [contactId] is null, called
     * with the composer and changed flags as Compose's generated code does (ChatNavGraphContent
     * variants 2 and 3). [viewModel] may be null: the destination's own view model is used then.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChatScreen(
        contactId: String?, contactName: String?, onBack: () -> Unit, viewModel: MessageSelectionViewModel?,
        composer: Composer, changed: Int,
    ) {
        val screen: @Composable () -> Unit = { StorageScreen(contactId, contactName, onBack, viewModel) }
        (screen as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Loads the stored media, documents and links (StorageItemsLoader, again when [contactId]
 * changes) and shows them on three tabs through the shared-content pager of NavDestinationContent
 * (page 0 media, 1 documents, 2 links), under a title with the space the files take and "Retour"
 * ([onBack]); once items are selected (a long press), their count and "Supprimer".
 */
@Composable
fun StorageScreen(contactId: String?, contactName: String?, onBack: () -> Unit, viewModel: MessageSelectionViewModel?) {
    val vm = viewModel ?: viewModel<MessageSelectionViewModel>()
    LaunchedEffect(contactId) { StorageItemsLoader(0, vm, contactId).run() }
    val stateHolder = vm.state.collectAsState()
    val state = stateHolder.value
    var page by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pager = remember(vm, stateHolder) { NavDestinationContent(4, vm, l2.v2_2.of(stateHolder)) }
    // An image opened from the list shows in the chat's preview (a tap closes it).
    if (vm.previewUri.value != null) {
        m0_2(0, vm.previewUri, remember { mutableStateOf<Any?>(null) }, null)(null, currentComposer, 0)
        return
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (state.isSelectionMode) {
                // Selection mode (as the first commit's SelectionScaffold): the count, and deleting
                // the selected items here, on the server and in the database (RtcCoroutine case 4).
                TextButton(onClick = { vm.clearSelection() }) { Text("Annuler") }
                Text("${state.selectedIds.size} sélectionné(s)", fontSize = 18.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = {
                    scope.launch(Dispatchers.IO) {
                        RtcCoroutine(4, context, null, null, vm, state.selectedIds.toList(), contactId, null).invoke(this)
                    }
                }) { Text("Supprimer") }
            } else {
                TextButton(onClick = onBack) { Text("Retour") }
                Column {
                    Text(if (contactName.isNullOrEmpty()) "Stockage" else "Stockage · $contactName", fontSize = 18.sp)
                    // What the stored files take, as SelectionScaffold writes it.
                    val total = state.totalMediaSize + state.totalDocSize
                    if (!state.isLoading && total > 0L) {
                        val kb = total / 1024.0
                        Text(when {
                            kb / 1024.0 / 1024.0 >= 1.0 -> String.format(Locale.US, "%.1f GB utilisés", kb / 1024.0 / 1024.0)
                            kb / 1024.0 >= 1.0 -> String.format(Locale.US, "%.1f MB utilisés", kb / 1024.0)
                            else -> String.format(Locale.US, "%.0f KB utilisés", kb)
                        }, fontSize = 12.sp)
                    }
                }
            }
        }
        TabRow(selectedTabIndex = page) {
            Tab(selected = page == 0, onClick = { page = 0 }, text = { Text("Médias (${state.medias.size})") })
            Tab(selected = page == 1, onClick = { page = 1 }, text = { Text("Documents (${state.documents.size})") })
            Tab(selected = page == 2, onClick = { page = 2 }, text = { Text("Liens (${state.links.size})") })
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        } else {
            pager(null, page, l2.r_2.wrap(currentComposer), 0)
        }
    }
}
