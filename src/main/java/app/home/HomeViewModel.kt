/*
 * Builds the home screen's state (conversation rows, last messages, files, call history, unread
 * count, connection status and typing names) and exposes each part as a read-only StateFlow. The
 * init block starts every source as a coroutine in viewModelScope: sync tasks, WebSocket flows,
 * DAO events, and timers for files, empty contacts and image retry counts. The contact list is
 * rebuilt in one pass at a time and published to ContactManager.state, which init copies into
 * contacts. fileCache and messageCache are filled by TypingIndicatorCollector and read when the
 * rows are built. previewText turns stored message content into the one-line preview text.
 */
package app.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.call.state.NameResolver
import app.chat.store.CallDao
import app.chat.store.SecureDatabase
import app.auth.ActionSuspendLambda
import app.contacts.loadContacts as loadDirectoryContacts
import chats.ChatListViewModel
import typing.TypingStatusStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import app.messaging.WebSocketManager2
import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.chat.ChatConstants
import com.cyvofen.govchat.core.model.CallUI
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.HomeUiState
import com.cyvofen.govchat.core.model.MentionUtils
import com.cyvofen.govchat.data.remote.api.RestClient
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel principal de l'application.
 */
class HomeViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * Internal rather than private, so code in the same module can update the UI state as well as
     * read it.
     */
    internal val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private val _files = MutableStateFlow<List<FileModel>>(emptyList())
    val files: StateFlow<List<FileModel>> = _files.asStateFlow()

    private val _contacts = MutableStateFlow<List<ContactUI>>(emptyList())
    val contacts: StateFlow<List<ContactUI>> = _contacts.asStateFlow()

    private val _sidebarMessages = MutableStateFlow<List<MessageModel>>(emptyList())
    val sidebarMessages: StateFlow<List<MessageModel>> = _sidebarMessages.asStateFlow()

    /** The call history, newest first, under each contact's name (home's "Appels" tab). */
    private val _calls = MutableStateFlow<List<CallUI>>(emptyList())
    val calls: StateFlow<List<CallUI>> = _calls.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, not kept for a
     * later collector.
     */
    private val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()

    /**
     * Emptied every 30 minutes by the timer loop in init.
     */
    private val imagesRetryCounts = ConcurrentHashMap<String, Int>()

    /** The conversation rows that the list loader builds (refreshContactList). */
    private val conversationList = ChatListViewModel(app)

    private val retryTimestamps = ConcurrentHashMap<String, Long>()

    /** Typing/recording indicator text per conversation (TypingIndicatorCollector sets it). */
    internal val fileCache = ConcurrentHashMap<String, String>()

    /** Per conversation, the task that clears its indicator after 4 s (CoroutineBlock kind 14). */
    internal val messageCache = ConcurrentHashMap<String, Job>()

    init {
        // The list follows expiry, identity resets, the network, presence, messages, receipts,
        // group changes, names, deletions, calls and the session (HomeSyncTask cases 0-10).
        for (case in 0..10) viewModelScope.launch { HomeSyncTask(case, this@HomeViewModel).run() }
        // Typing and recording indicators per conversation (TypingIndicatorCollector).
        viewModelScope.launch { WebSocketManager2.recentMessagesFlow.collect(TypingIndicatorCollector(this@HomeViewModel, viewModelScope)) }
        // The first files and contact-list load runs on the IO dispatcher, alongside the other
        // start-up collectors.
        viewModelScope.launch(Dispatchers.IO) { performReload() }
        viewModelScope.launch { refreshMessages() }
        viewModelScope.launch { refreshContactList() }
        viewModelScope.launch { refreshFiles() }
        // The call history at once, then again after each call event stored (CallDao.events).
        viewModelScope.launch(Dispatchers.IO) {
            // onSubscription emits once before any DAO event, so the history loads at once; each
            // later event reloads the whole history and resolves each contact's name again.
            CallDao.publicEvents.onSubscription { emit(Unit) }.collect {
                _calls.value = CallDao.loadCallHistory().map { call -> call.toCallUI(NameResolver.resolveName(call.contactId)) }
            }
        }

        // collectLatest copies each contact list that refreshContactList publishes into contacts.
        viewModelScope.launch { ContactManager.state.collectLatest { _contacts.value = it } }
        viewModelScope.launch { MessagingClient2.unreacRounds.collectLatest { _uiState.update { it2 -> it2.copy(unreadCount = it) } } }
        viewModelScope.launch { WebSocketManager2.connectionStateFlow.collectLatest { _uiState.update { it2 -> it2.copy(websocketStatus = it) } } }

        viewModelScope.launch {
            // collectLatest cancels a pass still running when a newer presence map arrives. A
            // non-empty map with the database closed is skipped; ids missing from the map count as
            // offline.
            WebSocketManager2.presenceFlow.collectLatest { presenceMap ->
                if (presenceMap.isNotEmpty() && !SecureDatabase.isOpen()) {
                    Log.w(TAG, "DB fermée lors de la mise à jour du statut de présence")
                    return@collectLatest
                }
                try {
                    val contacts = loadDirectoryContacts()
                    contacts.forEach { contact ->
                        val isOnline = presenceMap[contact.id] ?: false
                        if (contact.isOnline != isOnline) {
                            // The database is written only for contacts whose stored status
                            // differs from the map.
                            SecureDatabase.updateContactOnlineStatus(contact.id, isOnline)
                        }
                    }
                    // Runs after the writes, so the rebuilt rows carry the new statuses.
                    refreshContactList()
                } catch (e: Exception) {
                    Log.e(TAG, "Échec de la mise à jour du statut de présence", e)
                }
            }
        }

        viewModelScope.launch {
            while (isActive) {
                // Every 10 minutes (600,000 ms).
                kotlinx.coroutines.delay(600_000L)
                refreshFiles()
            }
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (!SecureDatabase.isOpen()) return@withContext
                // Runs once at start; the list is rebuilt only when at least one contact was
                // repaired.
                val orphansFix = SecureDatabase.repairOrphanedContacts()
                if (orphansFix > 0) refreshContactList()
            }
        }

        viewModelScope.launch {
            while (this.isActive) {
                // Every 10 s, an empty contact list with the database open triggers another load,
                // which covers a first load made before the database was ready.
                kotlinx.coroutines.delay(10_000L)

                if (SecureDatabase.isOpen()) {
                    val current = _contacts.value
                    if (current.isEmpty()) {
                        Log.d(TAG, "État des contacts vide, tentative d'actualisation...")
                        refreshContactList()
                    }
                }
            }
        }

        viewModelScope.launch {
            while (this.isActive) {
                // Every 30 minutes (1,800,000 ms).
                kotlinx.coroutines.delay(1800_000L)
                try { imagesRetryCounts.clear() } catch (e: Exception) {}
            }
        }

        viewModelScope.launch {
            // Each notification type maps to the one refresh it affects; a type not listed here is
            // ignored.
            WebSocketManager2.notificationUpdate.collect { event ->
                when (event.type) {
                    "GROUP_LEFT", "GROUP_CREATED", "GROUP_MEMBERS_UPDATED",
                    "GROUP_DELETED", "CONTACT_NEW", "GROUP_NOTIFICATION",
                    "GROUP_INVITED", "GROUP_INVITE_ACCEPTED",
                    "GROUP_INVITE_DECLINED" -> refreshContactList()

                    "NEW_MESSAGE", "MESSAGE_EDITED", "MESSAGES_READ",
                    "MESSAGES_DELIVERED" -> {
                        loadMessages()
                    }

                    "NEW_FILE", "FILE_RENAMED" -> refreshFiles()

                    "TYPING_STARTED" -> {
                        val fromUser = event.from
                        if (fromUser != null) {
                            // The group name is shown when it is set and differs from the sender,
                            // ignoring case: group "Team" from "alice" gives "Team", group "Alice"
                            // from "alice" gives "alice".
                            val tName = when {
                                !event.groupName.isNullOrBlank() && !event.groupName.equals(fromUser, ignoreCase = true) -> {
                                    event.groupName
                                }
                                else -> fromUser
                            }
                            val newTyping = _uiState.value.typingUsers + tName
                            _uiState.update { it.copy(typingUsers = newTyping) }

                            // Each start event schedules its own removal of that name 4 s later,
                            // whether or not a stop event arrives first.
                            viewModelScope.launch {
                                kotlinx.coroutines.delay(4000)
                                val currentTyping = _uiState.value.typingUsers
                                _uiState.update { it.copy(typingUsers = currentTyping - tName) }
                            }
                        }
                    }
                    "TYPING_STOPPED" -> {
                        val fromUser = event.from
                        if (fromUser != null) {
                            val tName = when {
                                !event.groupName.isNullOrBlank() && !event.groupName.equals(fromUser, ignoreCase = true) -> {
                                    event.groupName
                                }
                                else -> fromUser
                            }
                            val currentTyping = _uiState.value.typingUsers
                            _uiState.update { it.copy(typingUsers = currentTyping - tName) }
                        }
                    }
                }
            }
        }
    }

    private suspend fun refreshMessages() {
        if (!SecureDatabase.isOpen()) return
        // This collection lasts as long as the database flow emits, which is why loadMessages
        // cancels the previous reader. The first emission also clears isLoading.
        SecureDatabase.getLastMessagesForList(ChatConstants.Pagination.DEFAULT_PAGE_SIZE).collectLatest { lastMessages ->
            val sorted = lastMessages.sortedByDescending { it.timestamp }
            _uiState.update { it.copy(lastMessages = sorted, isLoading = false) }
        }
    }

    fun refreshContactList() {
        if (!SecureDatabase.isOpen()) {
            Log.w(TAG, "Tentative de refreshContactList avec DB fermée. Annulation.")
            return
        }

        // The pass uses this snapshot of presence, taken before it starts.
        val presenceMap = WebSocketManager2.presenceFlow.value
        // One pass at a time, as loadMessages: a newer pass cancels the one still running, which
        // would otherwise publish its older names last.
        val job = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            try {
                // The conversations (groups and contacts with their preview, unread count and
                // presence, newest first: the list loader, ActionSuspendLambda block 11), then the
                // directory's contacts that have no conversation yet.
                (ActionSuspendLambda(conversationList, presenceMap, null, 11) as suspend CoroutineScope.() -> Unit)(this)
                val conversations = conversationList.contacts.value
                // Directory contacts are appended only when no conversation has the same id:
                // conversations A and B plus directory B and C give A, B, C.
                val allContacts = conversations + loadDirectoryContacts().filter { c -> conversations.none { it.id == c.id } }

                val finalContacts = allContacts.map { contact ->
                    val isGroup = contact.isGroup ||
                        app.ui.components.identity.isGroupIdentifier(contact.id)
                    // Groups are never shown online; a contact missing from the snapshot counts as
                    // offline.
                    val isOnline = if (isGroup) false else presenceMap[contact.id] == true

                    // A conversation whose contact is typing or recording shows that instead of
                    // its last message (TypingIndicatorCollector's text).
                    val typing = fileCache[contact.id]
                    contact.copy(
                        isGroup = isGroup,
                        isOnline = isOnline,
                        isTyping = typing != null,
                        lastMessage = typing ?: contact.lastMessage
                    )
                }
                // Marks every conversation that has indicator text in fileCache as typing, whether
                // or not it is in the rebuilt list.
                TypingStatusStore.typingStates.value = fileCache.keys.associateWith { true }

                // Published through ContactManager, which contacts follows.
                ensureActive()
                ContactManager.state.value = finalContacts
                Log.d(TAG, "Contacts mis à jour: ${finalContacts.size} utilisateurs")

            } catch (e: Exception) {
                Log.e(TAG, "Erreur refreshContactList", e)
            }
        }
        // Locking on the view model makes the cancel-and-replace step atomic when passes start
        // from several threads.
        synchronized(this) {
            contactsJob?.cancel()
            contactsJob = job
        }
        job.start()
    }

    private suspend fun refreshFiles() {
        if (!SecureDatabase.isOpen()) {
            Log.w(TAG, "Tentative de refreshFiles avec DB fermée. Annulation.")
            return
        }
        val files = SecureDatabase.getAllFiles()
        // Replaces the whole list with what the database returns.
        _files.value = files
    }

    private fun toPreviewText(content: String?): String = previewText(getApplication(), content)

    internal suspend fun deleteServerFiles(names: List<String>) {
        var okCount = 0
        var failCount = 0
        // Each name is tried on its own: a failed response or an exception is counted, the
        // exception is logged, and the loop moves on to the next name.
        for (name in names) {
            try {
                val resp = RestClient.api.deleteFile(name)
                if (resp.isSuccessful) okCount++ else failCount++
            } catch (e: Exception) {
                Log.w(TAG, "Erreur suppression serveur $name: ${e.message}")
                failCount++
            }
        }
    }

    /** The conversation list again (HomeStateCollector). */
    fun loadContacts() = refreshContactList()

    private var messagesJob: Job? = null
    private var contactsJob: Job? = null

    /** The latest messages again (HomeStateCollector); one reader at a time. */
    fun loadMessages() {
        // Cancelling first leaves a single refreshMessages collection running.
        messagesJob?.cancel()
        messagesJob = viewModelScope.launch { refreshMessages() }
    }

    fun reload() {
        viewModelScope.launch(Dispatchers.IO) { performReload() }
    }

    suspend fun performReload() {
        // Files are loaded before this returns; refreshContactList only launches its own pass and
        // does not wait for it to finish.
        refreshFiles()
        refreshContactList()
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}

/** The preview line of a stored last message (home list and conversation list). */
internal fun previewText(app: Application, content: String?): String {
    // Null or blank content gives an empty preview.
    if (content.isNullOrBlank()) return ""
    // Order matters: the voice check comes first, so pending content with the voice marker reads
    // "Envoi vocal..." rather than the generic pending-file text. Content matching no case is
    // passed to MentionUtils.toDisplayText.
    return when {
        content.contains("cyvofen_voice_") -> {
            if (content.startsWith("FILE_PENDING:")) "Envoi vocal..." else "Message vocal"
        }
        content.startsWith("FILE:") -> app.getString(R.string.file_attachment)
        content.startsWith("FILE_PENDING:") -> "Envoi de fichier..."
        content.startsWith("SKD:") -> "Message securise"
        // A notice (SYSTEM:...) reads as the chat shows it.
        content == "SYSTEM:IDENTITY_RESET" -> "Le code de s\u00e9curit\u00e9 a chang\u00e9."
        // The identity-reset notice is matched exactly before this line; any other notice shows
        // with its prefix removed, so "SYSTEM:Group renamed" reads "Group renamed".
        content.startsWith("SYSTEM:") -> content.removePrefix("SYSTEM:")
        else -> MentionUtils.toDisplayText(content)
    }
}
