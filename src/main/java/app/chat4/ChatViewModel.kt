package app.chat4

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.messaging.WebSocketManager2
import app.call.state.NameResolver
import app.security2.SessionManager
import app.mime.MimeTypes
import app.chat.store.MessageDao
import app.messaging.MessageRepository
import app.messaging.ChatCoroutineBlock
import app.navigation.ChatDraftSaver
import app.tasks.CallActionHandler

import com.cyvofen.govchat.core.model.CallMessageData
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ChatUiState
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.core.model.TypingParticipant
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO
import com.cyvofen.govchat.data.remote.model.toMap
import com.cyvofen.govchat.data.workers.FileDownloadWorker
import com.cyvofen.govchat.data.workers.FileUploadWorker
import com.cyvofen.govchat.ui.common.FileManager

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ttl.TtlManager

class ChatViewModel(app: Application) : AndroidViewModel(app) {

    internal val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    @JvmField internal val _messages = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val messages: StateFlow<List<ChatMessageUI>> = _messages.asStateFlow()

    internal val _inputText = MutableStateFlow("")
    val inputText: StateFlow<String> = _inputText.asStateFlow()

    private val _isConnected = MutableStateFlow(true)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _draft = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val draft: StateFlow<List<ChatMessageUI>> = _draft.asStateFlow()

    private val _typingParticipants = MutableStateFlow<List<TypingParticipant>>(emptyList())
    val typingParticipants: StateFlow<List<TypingParticipant>> = _typingParticipants.asStateFlow()

    internal val typingJobs     = java.util.concurrent.ConcurrentHashMap<String, Job>()
    internal val recordingJobs  = java.util.concurrent.ConcurrentHashMap<String, Job>()

    @JvmField internal val _pinned = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val pinned: StateFlow<List<ChatMessageUI>> = _pinned.asStateFlow()

    private var typingJob: Job? = null
    private var recordingJob: Job? = null
    private var lastTypingTime = 0L
    var currentChatId = ""
        internal set
    /** uiState and the open chat's contact under the names the contact profile's block toggle uses (app.gesture.toggleBlock). */
    internal val state get() = _uiState
    internal val userId get() = currentChatId
    internal var isGroupChat = false
    /** Read by the chat4 helpers as the group flag of signals (true in a group chat). */
    internal val isActive: Boolean get() = isGroupChat
    private var isRecording = false

    /** The pending ExpiredMessageCleaner run (GroupCallCollector); at most one at a time. */
    internal var sessionJob: Job? = null

    internal val transferJobs = mutableMapOf<String, Job>()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _search = MutableStateFlow("")
    val search: StateFlow<String> = _search.asStateFlow()

    private val _selected = MutableStateFlow<ChatMessageUI?>(null)
    val selected: StateFlow<ChatMessageUI?> = _selected.asStateFlow()

    /** Reset when another chat opens (ChatDraftSaver variant 0). */
    internal val selectedMessagesFlow = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    internal val hasMoreMessagesFlow = MutableStateFlow(true)

    // Read by the chat screen (app.chat.ui.showCallContent). Nothing in the present code sets the
    // chat name, group flag or member list yet; they keep these starting values until a loader
    // sets them. The call entries come from ChatBackgroundTask (show*CallHistory below).
    internal val _callMessages = MutableStateFlow<List<CallMessageData>>(emptyList())
    val callMessages: StateFlow<List<CallMessageData>> = _callMessages.asStateFlow()

    internal val _chatName = MutableStateFlow("")
    val chatName: StateFlow<String> = _chatName.asStateFlow()

    internal val _isGroup = MutableStateFlow(false)
    val isGroup: StateFlow<Boolean> = _isGroup.asStateFlow()

    internal val _members = MutableStateFlow<List<String>>(emptyList())
    val members: StateFlow<List<String>> = _members.asStateFlow()

    /** The group call running in the open chat, or null (GroupCallCollector kinds 1-3). */
    internal val selectedFlow = MutableStateFlow<GroupCallInfoDTO?>(null)

    internal val _replyingTo = MutableStateFlow<ChatMessageUI?>(null)
    val replyingTo: StateFlow<ChatMessageUI?> = _replyingTo.asStateFlow()

    /** The participants now typing or recording, as the chat's top bar (TypingStatusContent) reads them. */
    val typingUsers: StateFlow<List<TypingParticipant>> = _typingParticipants

    init {
        // The open chat's live updates (ChatSyncCoroutine cases 0-11): group calls, identity
        // resets, network, incoming messages, receipts, names, call history, expiry, deletions
        // and group changes.
        // Typing and recording signals of this chat (TypingStateCollector).
        viewModelScope.launch { WebSocketManager2.recentMessagesFlow.collect(TypingStateCollector(this@ChatViewModel, viewModelScope)) }
        ChatSyncCoroutine(this).let { c ->
            listOf(c::runCase0, c::runCase1, c::runCase2, c::runCase3, c::runCase4, c::runCase5,
                c::runCase6, c::runCase7, c::runCase8, c::runCase9, c::runCase10, c::runCase11)
                .forEach { case -> viewModelScope.launch { case() } }
        }

        viewModelScope.launch {
            MessagePreviewExtractor.incomingMessages.collect { msg ->
                _messages.update { list ->
                    // Only the open chat's messages are listed here.
                    if (msg.chatId != currentChatId || list.any { it.messageId == msg.messageId }) list
                    else list + msg
                }
            }
        }

        viewModelScope.launch {
            MessageInsertBus.events.collect {
                // Each of these bus events reloads the full history of the current chat, replacing
                // the list.
                _messages.value = withContext(Dispatchers.IO) { history() }
            }
        }

        viewModelScope.launch {
            IncomingMessageBus.events.collect {
                _messages.value = withContext(Dispatchers.IO) { history() }
            }
        }

        viewModelScope.launch {
            MessageDao.conversationEvents.collect {
                _messages.value = withContext(Dispatchers.IO) { history() }
            }
        }

        viewModelScope.launch {
            MessageDao.messageEvents.collect {
                _messages.value = withContext(Dispatchers.IO) { history() }
            }
        }


        viewModelScope.launch {
            CallAlertBus.missedCalls.collect { event ->

                val callMsg = ChatMessageUI(
                    messageId      = "call_${event.senderId}_${event.timestampMs}",
                    chatId         = currentChatId,
                    sender         = event.senderId,
                    senderId       = event.senderId,
                    senderName     = event.callerName.ifEmpty { event.callerPhone },
                    text           = "",
                    isFromMe       = false,
                    // isFile = false: derived from text in ChatMessageUI
                    status         = MessageStatus.READ,
                    timestamp      = event.timestampMs,
                    callLogEvent   = event
                )
                _messages.update { list ->
                    // Évite les doublons (même senderId + même timestamp)
                    if (list.any { it.callLogEvent?.senderId == event.senderId
                                && it.callLogEvent?.timestampMs == event.timestampMs }) list
                    else (list + callMsg).sortedBy { it.timestamp }
                }
            }
        }


        viewModelScope.launch {
            MessageRepository.getUnifiedStream().collect { event ->

                val baseFromBus = event.messages.mapNotNull { em ->
                    if (em.text.isBlank() && !em.isFile) return@mapNotNull null
                    val isMe = em.isFromMe
                    val cachedStatus = _messages.value
                        .firstOrNull { it.messageId == em.uuid }?.status
                    // A status already at READ or DELIVERED in the current list is kept, so a
                    // stream refresh never moves it back. Otherwise, own messages start as SENT
                    // and everyone else's as READ.
                    val resolvedStatus = when {
                        cachedStatus == MessageStatus.READ ||
                        cachedStatus == MessageStatus.DELIVERED -> cachedStatus
                        isMe -> MessageStatus.SENT
                        else -> MessageStatus.READ
                    }
                    ChatMessageUI(
                        messageId          = em.uuid,
                        chatId             = em.chatId,
                        sender             = em.senderId,
                        senderId           = em.senderId,
                        senderName         = em.senderName,
                        text               = em.text,
                        isFromMe           = isMe,
                        // isFile = em.isFile: derived from text in ChatMessageUI
                        localUri           = em.filePath,
                        status             = resolvedStatus,
                        timestamp          = em.creationTimestamp,
                        isForwarded        = em.isForwarded,
                        originalSenderName = em.originalSenderName,
                        replyToId          = em.replyToId,
                        fileSize           = em.fileSize,
                        fileDuration       = 0
                    )
                }
                val merged = baseFromBus
                    .map { resolveMessage(it) }
                    .sortedWith(MessageListSorter.Comparator)

                // This replaces the whole list, so entries added by the other collectors are kept
                // only if the stream carries them too.
                _messages.value = merged
                // The first stream event ends the loading state and sets the current user's id and
                // name.
                _uiState.update { it.copy(isLoading = false, currentUserId = event.myUserId, currentUserName = event.myUserName) }
            }
        }


        viewModelScope.launch {
            MessageDao.statusEvents.collect { (eventMessageId, eventStatus) ->

                _messages.update { list ->

                    list.map { msg ->
                        if (msg.messageId == eventMessageId ) {


                            msg.copy(
                                status = eventStatus)

                        } else msg
                    }.sortedBy { msg -> if (msg.isDraft) Long.MAX_VALUE else msg.timestamp }
                }
            }
        }

        viewModelScope.launch {
            MessageInsertBus.events.collect { event ->
                _messages.update { list ->
                    // Only the open chat's messages are listed here.
                    if (event.chatId != currentChatId || list.any { it.messageId == event.messageId }) list
                    else list + event
                }
            }
        }


    }

    /** The open chat's latest history page, names and files resolved. */
    private fun history() = MessageDao.getMessagesBefore(System.currentTimeMillis(), currentChatId).map { resolveMessage(it) }

    fun autoDownloadVoiceMessages(messages: List<ChatMessageUI>) {
        for (msg in messages) {
            // Only incoming voice messages that are idle and have no local file are fetched
            // automatically.
            if (msg.isVoiceMessage && msg.downloadStatus == DownloadStatus.IDLE &&
                msg.localUri == null && !msg.isFromMe
            ) {
                enqueueDownload(msg)
            }
        }
    }

    // =========================================================================
    // SESSION CRYPTO
    // =========================================================================
    suspend fun establishSession(peerId: String) {
        val engine = SessionManager.cryptoEngine
        // An existing session is reused without any network call.
        if (engine.hasSession(peerId)) {

            return
        }
        try {
            val bundle = RestClient.api.fetchKeys(peerId).toMap()
            engine.processRemoteBundle(peerId, bundle)
        } catch (e: Exception) {
            Log.e("ChatViewModel", "Erreur etablissement session crypto: ${e.message}")
        }
    }

    internal fun resolveMessage(msg: ChatMessageUI): ChatMessageUI {
        val withName = if (!msg.isFromMe) {
            // Names are resolved only for other people's messages. Your own keep the name they
            // came with.
            msg.copy(senderName = NameResolver.resolveName(msg.sender))
        } else msg
        // Non-file messages need no further resolution.
        if (!withName.isFile) return withName


        // "FILE_PENDING:" marks a local file that has not finished uploading, so it is shown as
        // LOADING.
        if (withName.text.startsWith("FILE_PENDING:")) {

            // 1. Nettoyage du préfixe et correction du schéma
            val rawPath = withName.text.removePrefix("FILE_PENDING:")
            val cleanPath = rawPath.replace("file://", "")

            // 2. Logique vocale
            if (cleanPath.contains("cyvofen_voice_")) {

                // Calcul de la durée à partir du fichier physique
                val finalDuration = if (withName.fileDuration == 0) {
                    try {
                        val retriever = android.media.MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(cleanPath)
                            val duration = retriever
                                .extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLongOrNull() ?: 0L
                            (duration / 1000).toInt()
                        } finally {
                            retriever.release()
                        }
                    } catch (e: Exception) { 0 }
                } else {
                    withName.fileDuration
                }

                // Retour immédiat avec les propriétés de voix
                return withName.copy(
                    downloadStatus = DownloadStatus.LOADING,
                    localUri = rawPath, // On garde le préfixe file://
                    fileMimeType = "audio/mp4",
                    fileDuration = finalDuration
                )
            }

            // 3. Logique Standard (Photos, Documents)
            val mime = MimeTypes.getMimeTypeFromExtension(
                MimeTypes.getExtensionFromPath(cleanPath)
            ) ?: withName.fileMimeType ?: "application/octet-stream"

            return withName.copy(
                downloadStatus = DownloadStatus.LOADING,
                localUri = rawPath,
                fileMimeType = mime
            )
        }

        // When no metadata can be parsed, the message is returned with only its name resolved.
        val meta = FileManager.extractMetaFromRaw(withName.text)
        if (meta != null) {
            val updatedMsg = withName.copy(
                fileMimeType = meta.mimeType,
                fileSize = meta.size,
                fileDuration = meta.duration,
                waveform = meta.waveform ?: emptyList()
            )

            // Fichier vocal : type audio forcé
            val finalMsg = if (meta.filename.contains("cyvofen_voice_") || meta.filename.endsWith(".m4a")) {
                updatedMsg.copy(fileMimeType = "audio/mp4")
            } else {
                updatedMsg
            }

            // Only idle messages are matched against local files. A match marks the download DONE
            // and points localUri at that file.
            if (finalMsg.downloadStatus == DownloadStatus.IDLE) {
                // On vérifie avec le nom exact du fichier
                val uri = FileManager.findLocalFileUri(
                    getApplication(),
                    meta.filename,
                    finalMsg.fileMimeType ?: meta.mimeType
                )
                if (uri != null) {
                    return finalMsg.copy(
                        downloadStatus = DownloadStatus.DONE,
                        localUri = uri.toString()
                    )
                }
            }
            return finalMsg
        }
        return withName
    }

    // Reprend le suivi des transferts en cours pour les messages non encore suivis
    fun observePendingTransfers(messages: List<ChatMessageUI>) {
        val workManager = WorkManager.getInstance(getApplication<Application>())
        for (msg in messages) {
            // A message that already has an observer is skipped, so each transfer is tracked once
            // per message.
            if (transferJobs.containsKey(msg.messageId)) continue
            // A pending-prefix text, or an own file still SENDING, counts as an upload. An
            // incoming file with no local copy counts as a download.
            val isUpload = msg.text.startsWith("FILE_PENDING:") ||
                (msg.isFromMe && msg.status == MessageStatus.SENDING && msg.isFile)
            val isDownload = msg.isFile && !msg.isFromMe && msg.localUri == null &&
                !msg.text.startsWith("FILE_PENDING:")
            // A message that is only LOADING is neither upload nor download, so it is looked up
            // under the "download_" name.
            if (isUpload || isDownload || msg.downloadStatus == DownloadStatus.LOADING) {
                // These names must match the ones built in enqueueUpload and enqueueDownload, or
                // running work is never found again.
                val uniqueName = if (isUpload) "upload_${msg.messageId}" else "download_${msg.messageId}"
                viewModelScope.launch(Dispatchers.IO) {
                    // get() blocks until WorkManager answers, which is why this runs on
                    // Dispatchers.IO.
                    val info = workManager.getWorkInfosForUniqueWork(uniqueName).get().firstOrNull()
                    if (info != null && !info.state.isFinished) {
                        // trackTransfer writes transferJobs, a plain map, so the call goes back to
                        // Main.
                        withContext(Dispatchers.Main) {
                            trackTransfer(info.id, msg.messageId, isDownload = !isUpload)
                        }
                    }
                }
            }
        }
    }

    // Enregistrements en priorité, puis les saisies des autres participants
    internal fun updateTypingParticipants() {
        val participants = ArrayList<TypingParticipant>()
        // Recorders are added first. A user who is both recording and typing then appears once,
        // flagged as recording.
        for (userId in Collections.list(recordingJobs.keys())) {
            participants.add(TypingParticipant(userId, NameResolver.resolveName(userId), true))
        }
        for (userId in Collections.list(typingJobs.keys())) {
            if (participants.none { it.userId == userId }) {
                participants.add(TypingParticipant(userId, NameResolver.resolveName(userId), false))
            }
        }
        _typingParticipants.value = participants
    }

    override fun onCleared() {
        typingJob?.cancel()
        typingJob = null
        recordingJob?.cancel()
        recordingJob = null
        // Stop signals are sent only once a chat id has been set. This keeps peers from being left
        // seeing typing or recording after the screen closes.
        if (currentChatId.isNotEmpty()) {
            WebSocketManager2.sendSignalState(currentChatId, SignalType.TYPING, false, isGroupChat)
            WebSocketManager2.sendSignalState(currentChatId, SignalType.RECORDING, false, isGroupChat)
        }
        for (job in typingJobs.values) {
            job.cancel()
        }
        typingJobs.clear()
        for (job in recordingJobs.values) {
            job.cancel()
        }
        recordingJobs.clear()
        for (job in transferJobs.values) {
            job.cancel()
        }
        transferJobs.clear()
        sessionJob?.cancel()
        sessionJob = null
    }

    fun enqueueUpload(uri: String, messageId: String, chatId: String, isViewOnce: Boolean) {
        val workManager = WorkManager.getInstance(getApplication<Application>())
        val uniqueName  = "upload_$messageId"

        val data = workDataOf(
            "key_file_uri"    to uri,
            "key_message_id"  to messageId,
            "key_chat_id"     to chatId,
            "key_view_once"   to isViewOnce
        )
        val request = OneTimeWorkRequestBuilder<FileUploadWorker>()
            .setInputData(data).build()

        // REPLACE cancels any unfinished work with the same name, so retrying a message restarts
        // its upload rather than adding a second one.
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)

        trackTransfer(request.id, messageId, isDownload = false)
    }

    /**
     * Opens the chat [chatId] (ChatDraftSaver variant 0: the state is reset and the chat loaded).
     * An empty id (a route without its argument) opens nothing.
     */
    fun openConversation(chatId: String) {
        if (chatId.isEmpty()) return
        viewModelScope.launch { ChatDraftSaver(this@ChatViewModel, chatId, 0)() }
    }

    /** On each resume the open chat is loaded again and its incoming messages marked read. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { ChatCoroutineBlock(currentChatId, this@ChatViewModel, null, 7)() }
    }

    fun processMessage(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Callers confirm a pending delete with this (DeleteMessageAction); no processFromSync
            // exists, so the message is deleted through MessageDeleteTask (files, row, lists).
            MessageDeleteTask(1, listOf(messageId), this@ChatViewModel).run()
        }
    }

    /** A message came in while this chat is open (GroupCallCollector kind 5): it is read now. */
    fun syncHistory() {
        viewModelScope.launch(Dispatchers.IO) { ChatActionCoroutine(4, this@ChatViewModel).run() }
    }

    fun trackTransfer(workId: java.util.UUID, messageId: String, isDownload: Boolean) {
        // The previous observer for this message is cancelled first, so exactly one job watches a
        // message's transfer.
        transferJobs[messageId]?.cancel()
        transferJobs[messageId] = viewModelScope.launch {
            CallActionHandler(2, isDownload, this@ChatViewModel, workId, messageId).run()
        }
    }

    fun enqueueDownload(msg: ChatMessageUI) {
        // Without parsable metadata nothing is enqueued, and the message keeps its current state.
        val meta = FileManager.extractMetaFromRaw(msg.text) ?: return
        // The worker receives the attachment JSON without the "FILE:" marker.
        val rawJson = msg.text.removePrefix("FILE:")
        val messageId = msg.messageId
        val workManager = WorkManager.getInstance(getApplication<Application>())
        val uniqueName = "download_$messageId"

        val data = workDataOf(
            "key_attachment_json" to rawJson,
            "key_message_id" to messageId
        )
        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(data).build()

        // As with uploads, REPLACE restarts an unfinished download of the same message instead of
        // running two.
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)

        trackTransfer(request.id, messageId, isDownload = true)
    }


    /** The application context, for the chat4 helpers (files, content resolver, WorkManager). */
    internal fun getContext(): Context = getApplication()

    // =========================================================================
    // CHAT SCREEN ACTIONS (called by app.chat.ui.b_2 / c_2)
    // =========================================================================

    /**
     * Shows [text] at once as SENDING, then MessageRepository stores and sends it with the answered
     * message's fields (a failure is stored as FAILED, which the status events show).
     */
    fun sendMessage(text: String) {
        if (text.isBlank()) return
        val chatId = currentChatId
        val reply = _replyingTo.value
        val message = ChatMessageUI(
            messageId = java.util.UUID.randomUUID().toString(),
            sender = "Moi",
            groupId = if (isGroupChat) chatId else null,
            senderId = SessionManager.userId,
            text = text,
            isFromMe = true,
            status = MessageStatus.SENDING,
            replyToId = reply?.messageId,
            replyToContent = reply?.text,
            replyToSender = reply?.run { senderName.ifEmpty { sender } },
            chatId = chatId
        )
        _messages.update { it + message }
        _inputText.value = ""
        _replyingTo.value = null
        viewModelScope.launch(Dispatchers.IO) {
            MessageRepository.sendChatMessage(chatId, text, message.messageId, reply)
            // The stored draft is cleared once the text is sent.
            ChatActionCoroutine(0, this@ChatViewModel).run()
        }
    }

    /** Sends a failed message again: a file is re-uploaded (or reported missing), a text is re-sent. */
    fun retryMessage(message: ChatMessageUI) {
        _messages.update { list ->
            list.map { if (it.messageId == message.messageId) it.copy(status = MessageStatus.SENDING) else it }
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (message.isFile) {
                val path = message.localUri?.removePrefix("file://")
                if (path != null && java.io.File(path).exists()) {
                    withContext(Dispatchers.Main) {
                        enqueueUpload(message.localUri!!, message.messageId, currentChatId, message.viewOnce)
                    }
                } else {
                    ChatActionCoroutine(5, this@ChatViewModel).run()
                }
            } else {
                MessageFailureMarker(this@ChatViewModel, message, message.messageId, 0).run()
            }
        }
    }

    /** An incoming view-once message was opened (the file tap, the preview's close): ChatBackgroundTask variant 2 flags it and deletes its file. */
    fun markViewOnceOpened(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) { ChatBackgroundTask(2, messageId, this@ChatViewModel).run() }
    }

    /** A view-once message was opened (ChatBackgroundTask variant 2): it is flagged and its file forgotten. */
    fun onViewOnceOpened(messageId: String) {
        _messages.update { list ->
            list.map { if (it.messageId == messageId) it.copy(viewOnceOpened = true, localUri = null) else it }
        }
    }

    /** The call entries of [contactId] (ChatBackgroundTask variant 3), shown if that chat is still open. */
    fun showContactCallHistory(callMessages: List<CallMessageData>, contactId: String) {
        if (contactId == currentChatId) _callMessages.value = callMessages
    }

    /** The call entries of the group [groupId] (ChatBackgroundTask other variants), as above. */
    fun showGroupCallHistory(callMessages: List<CallMessageData>, groupId: String) {
        if (groupId == currentChatId) _callMessages.value = callMessages
    }

    fun setReplyTo(message: ChatMessageUI) {
        _replyingTo.value = message
    }

    fun cancelReply() {
        _replyingTo.value = null
    }

    /** Draft writes one at a time, in the order typed, so the stored draft is the last one. */
    private val draftWrites = Dispatchers.IO.limitedParallelism(1)

    /** The draft is shown and stored with the conversation (ChatDraftSaver, draft variant). */
    fun updateDraft(text: String) {
        _inputText.value = text
        viewModelScope.launch(draftWrites) { ChatDraftSaver(this@ChatViewModel, text, 2)() }
    }

    /** A keystroke: TYPING start goes out once, and the stop signal (ChatSyncCoroutine case 18) is pushed back. */
    fun onUserTyping() {
        if (typingJob?.isActive != true) {
            WebSocketManager2.sendSignalState(currentChatId, SignalType.TYPING, true, isGroupChat)
        }
        lastTypingTime = System.currentTimeMillis()
        typingJob?.cancel()
        typingJob = viewModelScope.launch { ChatSyncCoroutine(this@ChatViewModel).runCase18() }
    }

    /** While recording, RECORDING is repeated (ChatSyncCoroutine case 17); stopping sends RECORDING stop. */
    fun setRecording(recording: Boolean) {
        isRecording = recording
        recordingJob?.cancel()
        recordingJob = null
        if (recording) {
            recordingJob = viewModelScope.launch { ChatSyncCoroutine(this@ChatViewModel).runCase17() }
        } else {
            WebSocketManager2.sendSignalState(currentChatId, SignalType.RECORDING, false, isGroupChat)
        }
    }

    fun deleteForMe(messageIds: Set<String>) {
        viewModelScope.launch(Dispatchers.IO) { MessageDeleteTask(1, messageIds.toList(), this@ChatViewModel).run() }
    }

    /** Sends the delete signals while the messages are still listed, then deletes them here too. */
    fun deleteForEveryone(messageIds: Set<String>) {
        MessageListUpdater(2, messageIds.toList(), this).run()
        deleteForMe(messageIds)
    }

    /** Call entries are keyed by their Long id (MessageDeleteTask branch 0). */
    fun deleteCallEntries(callIds: Set<String>) {
        val ids = callIds.mapNotNull { it.toLongOrNull() }
        viewModelScope.launch(Dispatchers.IO) { MessageDeleteTask(0, ids, this@ChatViewModel).run() }
    }

    /** Loads the stored messages older than the oldest one shown and puts them in front. */
    fun loadOlderMessages() {
        if (_uiState.value.isLoadingMore) return
        val oldest = _messages.value.minOfOrNull { it.timestamp } ?: return
        _uiState.update { it.copy(isLoadingMore = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val older = MessageDao.getMessagesBefore(oldest, currentChatId).map { resolveMessage(it) }
            _messages.update { list ->
                (older.filter { o -> list.none { it.messageId == o.messageId } } + list)
                    .sortedWith(MessageListSorter.Comparator)
            }
            _uiState.update { it.copy(isLoadingMore = false) }
        }
    }

}
