/*
 * Routes the values of several flows into a ChatViewModel, with kind choosing how each value is
 * cast and handled. A connection status sets the online and connecting flags of _uiState. Group
 * call info, or an id, changes selectedFlow only when its group matches currentChatId. Message
 * values add, restate, rename, blank or remove entries in _messages, and some kinds launch sync or
 * download work on viewModelScope. Kinds outside 0 to 11 take the whole message list and schedule
 * expiry cleanup. A value of the wrong class makes the cast throw, so each collector needs a flow
 * of the type its kind expects.
 */
package app.chat4

import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO
import app.callflow.ExpiredMessageCleaner
import app.chat3.ContactComparator
import app.notification.ConnectionStatus
import app.call.state.NameResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GroupCallCollector(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: /*The value to emit.*/Any?) {
        when (kind) {
            0 -> {
                // Only CONNECTED sets isOnline and only CONNECTING sets isConnecting; any other
                // status clears both.
                val status = value as ConnectionStatus
                viewModel._uiState.update { current ->
                    current.copy(
                        isOnline = status == ConnectionStatus.CONNECTED,
                        isConnecting = status == ConnectionStatus.CONNECTING
                    )
                }
            }
            1 -> {
                val call = value as GroupCallInfoDTO
                // A call for another group is dropped here, and kind 2 applies the same rule to
                // updates.
                if (call.groupId == viewModel.currentChatId) {
                    viewModel.selectedFlow.value = call
                }
            }
            2 -> {
                val updated = value as GroupCallInfoDTO
                if (updated.groupId == viewModel.currentChatId) {
                    viewModel.selectedFlow.value = updated
                }
            }
            3 -> {
                // Here value is a group id, and a match clears the selected call.
                if ((value as String) == viewModel.currentChatId) { viewModel.selectedFlow.value = null }
            }
            4 -> {
                // The reload needs isActive to be false and the id to match. It runs on
                // Dispatchers.IO, so emit returns without waiting for it.
                val activeId = value as String
                if (!viewModel.isActive && activeId == viewModel.currentChatId) {
                    // The reset handler has stored a notice bubble for this contact: the history is reloaded.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ChatSyncCoroutine(viewModel).runCase16() }
                }
            }
            5 -> {
                val message = value as ChatMessageUI
                // Example: with currentChatId "u1" and isActive false, a message from "u1"
                // carrying groupId "g1" is skipped, as is any message the user sent.
                if (!message.isFromMe && run {
                        if (viewModel.isActive) {
                            // Gruppo specifico
                            message.groupId == viewModel.currentChatId
                        } else {
                            // Privato: il messaggio non deve appartenere a un gruppo
                            message.groupId == null && message.senderId == viewModel.currentChatId
                        }
                    }
                ) {
                    val resolvedMessage = viewModel.resolveMessage(message)

                    // update may rerun this lambda under contention, so it builds the list from
                    // currentList alone. After appending, ContactComparator(3) re-sorts the list,
                    // so the new entry need not end last.
                    viewModel._messages.update { currentList ->
                        /*
                         * A) Controllo duplicati (Anti-Echo): Se il server manda lo
                         * stesso 'messageId' due volte
                         *  (es. riconnessione instabile), evitiamo di mostrare due bolle uguali.
                        */
                        if (currentList.none { it.messageId == message.messageId }) {
                            (currentList + resolvedMessage) // Lo mettiamo provvisoriamente in coda
                                .sortedWith(ContactComparator(3))
                        } else {
                            // A duplicate leaves the list unchanged, yet the download check and
                            // syncHistory below still run.
                            currentList
                        }
                    }

                    if (resolvedMessage.isVoiceMessage) {
                        if (resolvedMessage.localUri == null) {
                            viewModel.enqueueDownload(resolvedMessage)
                        }
                    }
                    viewModel.syncHistory()
                }
            }
            6 -> {
                // Generic types are erased, so this cast checks only that value is a Pair.
                val update = value as Pair<String, MessageStatus>
                val (id, newStatus) = update
                // Every message with that id takes the new status, and an unknown id changes no
                // entry.
                viewModel._messages.update { currentList ->
                    currentList.map { msg ->
                        if (msg.messageId == id) {
                            msg.copy(status = newStatus)
                        } else msg
                    }
                }
            }
            7 -> {
                val targetSender = value as String
                // Messages whose sender starts with "Agent " are renamed whatever targetSender was
                // emitted.
                viewModel._messages.update { currentList ->
                    currentList.map { msg ->
                        // Aggiorna solo se il sender coincide (o è un agente) e NON è un messaggio mio
                        if ((msg.sender == targetSender || msg.sender.startsWith("Agent ")) && !msg.isFromMe) {
                            msg.copy(senderName = NameResolver.resolveName(msg.sender))
                        } else {
                            msg
                        }
                    }
                }
            }
            8 -> {
                val anotherUserId = value as String
                // Both paths need the id to match the open chat, and isActive only changes the
                // variant given to ChatBackgroundTask (3 contact, 4 group call history); other ids
                // do nothing.
                if (!viewModel.isActive && anotherUserId == viewModel.currentChatId) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { ChatBackgroundTask(3, anotherUserId, viewModel).run() }
                } else {
                    when {
                        viewModel.isActive && anotherUserId == viewModel.currentChatId -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                            ChatBackgroundTask(4, anotherUserId, viewModel).run()
                        }
                    }
                }
            }
            9 -> {
                val idsToRemove = value as List<*>
                // An empty list returns before _messages is touched. Entries are matched against
                // messageId, so unknown ids are ignored.
                if (idsToRemove.isNotEmpty()) {
                    val idToRemoveSet = idsToRemove.toSet() // Ottimizzazione per la ricerca di elementi
                    viewModel._messages.update { currentList ->
                        // Rimuoviamo gli elementi il cui ID è presente nella lista in entrata
                        currentList.filter { msg ->
                            msg.messageId !in idToRemoveSet
                        }
                    }
                }
            }
            10 -> {
                val id = value as String
                // Unlike kind 9, the message keeps its place in the list, and only its text and
                // local file are cleared.
                viewModel._messages.update { currentList ->
                    currentList.map {
                        chatMessageUI ->
                        if (chatMessageUI.messageId == id) {
                            // Sostituiamo il contenuto con una stringa vuota e impostiamo il flag
                            chatMessageUI.copy(text = "", localUri = null, deletedForEveryone = true)
                        } else {
                            chatMessageUI
                        }
                    }
                }
            }
            11 -> {
                // Serve un ID chat valido
                if (viewModel.isActive && viewModel.currentChatId.isNotEmpty()) {
                    if (!viewModel.isActive) {
                        viewModel._uiState.update { current ->
                            current.copy(isHistorySyncing = true)
                        }
                    } else {
                        viewModel.viewModelScope.launch(Dispatchers.IO) { ChatSyncCoroutine(viewModel).runCase12() }
                    }
                }
            }
            else -> {
                val messages = value as List<ChatMessageUI>
                // The previous cleaner is cancelled even when no future expiry is found below.
                viewModel.sessionJob?.cancel()
                val currentTime = System.currentTimeMillis()

                // Prossima scadenza tra i messaggi che scadono in futuro
                val nextExpirationTime = messages
                    .mapNotNull { it.expiresAt }
                    .filter { it > currentTime }
                    .minOrNull()
                // Example: at currentTime 1000 with expiresAt values 900, 1500 and 1200, 900 is
                // dropped as past and the cleaner starts for 1200. Messages without expiresAt are
                // skipped.
                nextExpirationTime?.let {
                    viewModel.sessionJob = viewModel.viewModelScope.launch { ExpiredMessageCleaner(it, currentTime, viewModel).run() }
                }
            }
        }
    }
}
