package app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.o5_2
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.ContactUI

/**
 * The home list in the form ChatScreenOptionsLambda replays (ComposeScreens.HomeScreenContent),
 * read from that lambda's fields: [topBar] (a decompiled (composer, changed) block) over the
 * connection line, the search field while [showSearch] ([onQueryChange], closed by
 * [onSearchClose]), a spinner while [isLoading] or [isRefreshing], and the conversations
 * ([filteredItems] while searching, else [items]) whose tap goes to [onItemClick]. [showMenu] opens
 * the menu (search [onSearchOpen], settings [onSettingsClick], new chat [onNewChat], new call
 * [onNewCall]; [onDismiss] closes it). [onLoad] runs once when the list enters the screen. The
 * snackbars show in [snackbar]. [selectedItems], [showDialog] and [timestamp] are taken in the
 * lambda's order; nothing shows what the list did with them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeListContent(
    items: List<*>, selectedItems: List<*>, onLoad: () -> Any?, filteredItems: List<*>,
    showSearch: Boolean, showMenu: Boolean, showDialog: Boolean, isLoading: Boolean,
    snackbar: o5_2, isRefreshing: Boolean, query: String, timestamp: Long,
    isOnline: Boolean, onSearchOpen: () -> Any?, onSearchClose: () -> Any?, onQueryChange: (Any?) -> Any?,
    topBar: (Any?, Any?) -> Any?, onItemClick: (Any?) -> Any?, onSettingsClick: () -> Any?, onNewChat: () -> Any?,
    onNewCall: () -> Any?, onDismiss: () -> Any?
) {
    LaunchedEffect(Unit) { onLoad() }
    Scaffold(
        topBar = { topBar(l2.r_2.wrap(currentComposer), 0) },
        snackbarHost = { SnackbarHost(snackbar.real) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (!isOnline) Text("Pas de connexion", Modifier.padding(8.dp), color = Color(ThemeColors.warning.toULong()))
            if (showSearch) {
                OutlinedTextField(query, { onQueryChange(it) }, Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    label = { Text("Rechercher une conversation") }, singleLine = true,
                    trailingIcon = { TextButton(onClick = { onSearchClose() }) { Text("Fermer") } })
            }
            if (isLoading || isRefreshing) CircularProgressIndicator(Modifier.padding(16.dp))
            LazyColumn(Modifier.fillMaxSize()) {
                items(if (showSearch) filteredItems else items) { item ->
                    Text(
                        (item as? ContactUI)?.name ?: item.toString(),
                        Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp)
                    )
                }
            }
        }
        DropdownMenu(expanded = showMenu, onDismissRequest = { onDismiss() }) {
            DropdownMenuItem(text = { Text("Rechercher") }, onClick = { onSearchOpen() })
            DropdownMenuItem(text = { Text("Nouvelle conversation") }, onClick = { onNewChat() })
            DropdownMenuItem(text = { Text("Nouvel appel") }, onClick = { onNewCall() })
            DropdownMenuItem(text = { Text("Paramètres") }, onClick = { onSettingsClick() })
        }
    }
}
