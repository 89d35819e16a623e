/*
 * Draws the group details screen: a scaffold whose body is ComposeSlotLambda's member list, a
 * bottom bar with the state's message and the auto-delete row, an add-members sheet and an
 * auto-delete dialog. Two remembered flags, showAdd and showTtl, open the sheet and the dialog.
 * The dialog stores the chosen duration through TtlManager.setConversationTtl. The radio marks are
 * read back from TtlManager.conversationTtls by isChosen, while the row's subtitle comes from
 * getConversationTtl.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.ComposeSlotLambda
import app.group2.ContactLambdas
import app.group2.GroupDetailsLambda
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import composables.ComposableLambda
import ttl.TtlManager

/** Screens of the group details route that the first commit calls here and does not hold. */
@Suppress("UNCHECKED_CAST")
object CloseHelper {

    /** The per-group auto-delete choices (the code holds none): -1 follows the global setting, 0 turns it off. */
    private val ttlOptions = listOf(-1L to "Par d\u00e9faut", 0L to "D\u00e9sactiv\u00e9", 3600000L to "1 heure",
        86400000L to "24 heures", 604800000L to "7 jours")

    /**
     * Group details ("Infos du groupe", ContactLambdas' top bar): the list of ComposeSlotLambda kind 2 (header, the
     * owner's "Ajouter des membres", the members, whose removal goes to [onRemoveMember], and "Quitter le groupe",
     * [onLeave]); the add-members sheet of ComposeSlotLambda kind 0, whose choice goes to [onAddMembers]; the state's
     * message; and the group's auto-delete (ComposableLambda kind 2's row), set through TtlManager.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun groupDetails(state: GroupDetailsUiState, onBack: () -> Unit, onAddMembers: (Any?) -> Any?,
                     onRemoveMember: (Any?) -> Any?, onLeave: () -> Any?, composer: l2.r_2, changed: Int) {
        composer.Z(-1489236121)
        // Both flags start false and survive recomposition. Because the ttl is read inside this
        // content, the subtitle follows a new choice once the dialog closes.
        val content: @Composable () -> Unit = {
            val showAdd = remember { l2.s_2.q(false) } as l2.a1_2<Any?>
            val showTtl = remember { mutableStateOf(false) }
            // Read again whenever the auto-delete dialog closes (showTtl is read below).
            val ttl = TtlManager.getConversationTtl(state.groupId)
            val subtitle = ttlOptions.firstOrNull { it.first == ttl }?.second ?: if (ttl == null) "D\u00e9sactiv\u00e9" else "${ttl / 60000} min"
            Scaffold(
                topBar = {
                    TopAppBar(title = ContactLambdas.contactPrimaryButton as @Composable () -> Unit,
                        navigationIcon = { IconButton(onBack, content = ContactLambdas.contactSecondaryButton as @Composable () -> Unit) },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(ThemeColors.secondary.toULong())))
                },
                bottomBar = {
                    Column {
                        // Nothing is shown when the state carries no message.
                        state.userMessage?.let { Text(it, Modifier.padding(16.dp), color = Color(ThemeColors.warning.toULong())) }
                        // The subtitle is an option's label when the stored value matches one,
                        // "Désactivé" for null, else whole minutes: 5400000 gives "90 min".
                        Box(Modifier.clickable { showTtl.value = true }) { ComposableLambda(subtitle, 2).invoke(null, l2.r_2.wrap(currentComposer), 1) }
                    }
                },
                containerColor = Color(ThemeColors.background.toULong()),
            ) { padding ->
                ComposeSlotLambda(state, onRemoveMember, onLeave, showAdd).invoke(padding, l2.r_2.wrap(currentComposer), 1)
            }
            if (showAdd.value == true) {
                // The selection lives only while the sheet is shown and is also emptied by
                // dismiss.
                val selected = remember { mutableStateListOf<String>() }
                // Rebuilt as (id, name) pairs only when availableContacts changes.
                val contacts = remember(state.availableContacts) { l2.s_2.q(state.availableContacts.map { it.id to it.name }) }
                // Handed both to the sheet's own dismiss and to ComposeSlotLambda kind 0, so
                // either closes the sheet and clears the selection.
                val dismiss = { showAdd.value = false; selected.clear() }
                ModalBottomSheet(onDismissRequest = dismiss, containerColor = Color(ThemeColors.surface.toULong())) {
                    // Kind 0 gets onAddMembers with the current selection and contact pairs.
                    ComposeSlotLambda(onAddMembers, dismiss, selected, contacts, 0).invoke(null, l2.r_2.wrap(currentComposer), 1)
                }
            }
            if (showTtl.value) {
                // There is no confirm action: a choice takes effect as soon as it is tapped, and
                // "Fermer" only closes the dialog.
                AlertDialog(onDismissRequest = { showTtl.value = false }, confirmButton = {},
                    dismissButton = { TextButton({ showTtl.value = false }) { Text("Fermer") } },
                    title = { Text("Auto-destruction") },
                    text = {
                        Column {
                            Text("Supprimer automatiquement les messages de cette conversation apr\u00e8s :")
                            // Tapping a row or its radio stores the choice and closes the dialog.
                            // -1 stores enabled null with no duration, 0 stores false, and a
                            // positive value stores true with that duration: "24 heures" stores
                            // (true, 86400000).
                            ttlOptions.forEach { (ms, label) ->
                                val choose = {
                                    TtlManager.setConversationTtl(state.groupId, if (ms == -1L) null else ms != 0L, ms.takeIf { it > 0 })
                                    showTtl.value = false
                                }
                                // The mark comes from the stored entry, not from the subtitle's
                                // value.
                                Row(Modifier.clickable(onClick = choose)) { RadioButton(isChosen(ms, state.groupId), choose); Text(label) }
                            }
                            Text("Les messages seront supprim\u00e9s d\u00e9finitivement apr\u00e8s ce d\u00e9lai.")
                        }
                    })
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        composer.r()?.d = GroupDetailsLambda(state, oj.a_2.of(onBack), oj.c_2.of(onAddMembers), oj.c_2.of(onRemoveMember), oj.a_2.of(onLeave), changed)
    }

    /** Whether [ms] is the group's stored choice: -1 when it follows the global setting. */
    private fun isChosen(ms: Long, groupId: String): Boolean {
        // Null when the group has no entry of its own; then only "Par défaut" is marked.
        val own = TtlManager.conversationTtls[groupId]
        return when (ms) {
            -1L -> own?.enabled == null
            // A stored true counts only when its duration equals this option, so a duration
            // outside the list marks no radio.
            0L -> own?.enabled == false
            else -> own?.enabled == true && own.durationMs == ms
        }
    }
}
