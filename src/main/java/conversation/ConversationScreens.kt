/*
 * Screens for callers that hold only an explicit Composer: each entry builds a composable lambda
 * and calls its compiled (Composer, Int) form directly. selectionRow is a checkbox row. chatScreen
 * is the contact profile: it loads the conversation's auto-delete choice and its block status,
 * then shows the settings cards. Two pieces of remembered state open an auto-delete dialog or a
 * block dialog. isChosen maps the option list's millisecond values onto the stored
 * ConversationTtl, so the card label and the dialog's radio buttons agree.
 */
package conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ah.AuthScreenLambda
import app.chat2.InputTextUpdater
import app.chat4.ChatViewModel
import app.gesture.toggleBlock
import app.profile.ui.ChatSettingsSlots
import app.profile.ui.ConversationActions
import app.profile.ui.ConversationTtlAction
import app.profile.ui.ToggleSheetAction
import app.settings.ConversationTtl
import com.cyvofen.govchat.data.remote.api.RestClient
import composables.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ttl.TtlManager

/**
 * Screens that NavDestinationContent draws with an explicit composer (it is not itself
 * composable), so each entry takes the Java-style (composer, changed) tail and runs its content.
 */
@Suppress("UNCHECKED_CAST")
object ConversationScreens {

    /** A selectable row: a checkbox showing [selected] and the [label]; tapping either toggles. */
    @JvmStatic
    fun selectionRow(label: String, selected: Boolean, onToggle: () -> Unit, composer: Composer, changed: Int) {
        // The cast below calls this lambda directly; it relies on a composable with no parameters
        // compiling to a (Composer, Int) function.
        val content: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox and the whole row both call onToggle, and the row keeps no state of
                // its own, so the caller must hold the selection and pass it back in as selected.
                Checkbox(checked = selected, onCheckedChange = { onToggle() })
                Text(label)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The per-conversation auto-delete choices (-1 follows the global setting, 0 is off, else ms); the code gives no list. */
    private val ttlOptions = listOf(
        "Paramètre global" to -1L, "Désactivé" to 0L, "30 secondes" to 30_000L, "5 minutes" to 300_000L,
        "1 heure" to 3_600_000L, "1 jour" to 86_400_000L, "1 semaine" to 604_800_000L
    )

    /**
     * The contact profile (route contact_profile/{contactId}/{contactName}), a stand-in for the
     * missing ChatService.ChatDialog drawn with the first commit's pieces: the contact's name (with
     * "écrit..." while [isTyping]), "Confidentialité", the auto-delete card (its dialog applies a
     * choice through ConversationTtlAction), the block card (its dialog's button is ToggleSheetAction
     * running toggleBlock), "Fichiers et médias" ([onOpenStorage]), "Supprimer la conversation"
     * ([onDeleteConversation]) and "Retour" ([onBack]).
     */
    @JvmStatic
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
        // ttl, ttlDialog and blockDialog are remembered for this composition, so they survive
        // recomposition but reset when the screen is left. The same holders are passed to
        // InputTextUpdater and to the dialog actions.
        val content: @Composable () -> Unit = {
            val state by chatViewModel.uiState.collectAsState()
            val ttl = remember { l2.a1_2.of(mutableStateOf<Any?>(null)) }
            val ttlDialog = remember { l2.a1_2.of(mutableStateOf<Any?>(false)) }
            val blockDialog = remember { l2.a1_2.of(mutableStateOf<Any?>(false)) }
            val scope = rememberCoroutineScope()
            LaunchedEffect(chatId, block = InputTextUpdater(chatId, ttl, null, 1) as suspend CoroutineScope.() -> Unit)
            LaunchedEffect(chatId) {
                // If the block-status request fails, runCatching drops the failure and isBlocked
                // keeps its previous value; both effects run again when chatId changes.
                runCatching { RestClient.api.isUserBlocked(chatId).blocked }.onSuccess { b -> chatViewModel.state.update { it.copy(isBlocked = b) } }
            }
            val current = ttl.value as ConversationTtl?
            val global by TtlManager.config.collectAsState()
            val ttlLabel = ttlOptions.firstOrNull { (_, ms) -> isChosen(current, ms) }?.first ?: "${(current?.durationMs ?: 0L) / 60_000} min"
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(contactName)
                if (isTyping) Text("$contactName écrit...")
                ChatSettingsSlots.privacyItem(this)
                // The card shows ttlLabel. A null choice matches "Paramètre global" and a disabled
                // choice matches "Désactivé". An enabled duration that is not in the list falls
                // back to whole minutes, so 90 000 ms shows as "1 min".
                Box(Modifier.clickable { ttlDialog.value = true }) { ComposableLambda(ttlLabel, 2).invoke(this, l2.r_2.wrap(currentComposer), 0) }
                // A tap opens the block dialog; the card reads state.isBlocked, which the second
                // LaunchedEffect fills from the server.
                Box(Modifier.clickable { blockDialog.value = true }) { AuthScreenLambda(3, state.isBlocked).invoke(this, l2.r_2.wrap(currentComposer), 0) }
                Box(Modifier.clickable(onClick = onOpenStorage)) { ChatSettingsSlots.mediaCard(this) }
                Box(Modifier.clickable(onClick = onDeleteConversation)) { ChatSettingsSlots.deleteCard(this) }
                TextButton(onClick = onBack) { Text("Retour") }
            }
            if (ttlDialog.value == true) AlertDialog(
                onDismissRequest = { ttlDialog.value = false },
                confirmButton = { TextButton(onClick = { ttlDialog.value = false }) { ChatSettingsSlots.closeButton(this) } },
                title = { ConversationActions.autoDestructAction.invoke(l2.r_2.wrap(currentComposer), 0) },
                text = {
                    Column {
                        Text("Supprimer automatiquement les messages de cette conversation après :")
                        // Tapping a row applies that value at once through ConversationTtlAction
                        // with the ttl and ttlDialog holders, so the choice does not wait for the
                        // confirm button, which only closes the dialog.
                        for ((label, ms) in ttlOptions) Row(
                            Modifier.fillMaxWidth().clickable { ConversationTtlAction(ms, chatId, ttl, ttlDialog).invoke() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null, so only the row handles taps and the radio button
                            // just mirrors isChosen.
                            RadioButton(selected = isChosen(current, ms), onClick = null)
                            Column {
                                // For an enabled global default of 7 200 000 ms, which no option
                                // matches, the -1 row's second line reads "Actuellement: 120 min".
                                Text(label)
                                // Only the -1 row shows the global setting (as the first commit's AutoDeleteSettingsContent does).
                                if (ms == -1L) Text(if (global.enabled) "Actuellement: " + (ttlOptions.firstOrNull { it.second == global.defaultDurationMs }?.first ?: "${global.defaultDurationMs / 60_000} min") else "Actuellement: Désactivé")
                            }
                        }
                        Text("Les messages seront supprimés définitivement après ce délai.")
                    }
                }
            )
            if (blockDialog.value == true) AlertDialog(
                onDismissRequest = { blockDialog.value = false },
                confirmButton = {
                    val toggle = oj.a_2.of { scope.launch { chatViewModel.toggleBlock() } }
                    ToggleSheetAction(state.isLoading, toggle, blockDialog, state.isBlocked).invoke(l2.r_2.wrap(currentComposer), 0)
                },
                dismissButton = { TextButton(onClick = { blockDialog.value = false }) { ChatSettingsSlots.cancelButtonDefault(this) } },
                title = { app.chat2.ChatActionLambda(5, state.isBlocked).invoke(l2.r_2.wrap(currentComposer), 0) }
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** Whether [ms] is the conversation's choice, read as the first commit's option list does (null: follows the global setting). */
    private fun isChosen(ttl: ConversationTtl?, ms: Long) = when (ms) {
        -1L -> ttl == null
        // The cases are checked in order. -1 matches only a null choice. 0 matches any stored
        // choice that is disabled, whatever its duration. A positive value needs the choice to be
        // enabled with an equal duration, so an enabled choice of 0 ms matches no option.
        0L -> ttl?.enabled == false
        else -> ttl?.enabled == true && ttl.durationMs == ms
    }
}
