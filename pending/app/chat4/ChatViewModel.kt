package app.chat4

import android.app.Application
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
import app.signaling.SignalSender

import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ChatUiState
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.core.model.TypingParticipant
import com.cyvofen.govchat.data.remote.api.RestClient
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

class ChatViewModel(app: Application) : AndroidViewModel(app) {

    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    private val _messages = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val messages: StateFlow<List<ChatMessageUI>> = _messages.asStateFlow()

    private val _inputText = MutableStateFlow("")
    val inputText: StateFlow<String> = _inputText.asStateFlow()

    private val _isConnected = MutableStateFlow(true)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _draft = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val draft: StateFlow<List<ChatMessageUI>> = _draft.asStateFlow()

    private val _typingParticipants = MutableStateFlow<List<TypingParticipant>>(emptyList())
    val typingParticipants: StateFlow<List<TypingParticipant>> = _typingParticipants.asStateFlow()

    private val typingJobs     = java.util.concurrent.ConcurrentHashMap<String, Job>()
    private val recordingJobs  = java.util.concurrent.ConcurrentHashMap<String, Job>()

    private val _pinned = MutableStateFlow<List<ChatMessageUI>>(emptyList())
    val pinned: StateFlow<List<ChatMessageUI>> = _pinned.asStateFlow()

    private var typingJob: Job? = null
    private var recordingJob: Job? = null
    private var lastTypingTime = 0L
    var currentChatId = ""
        private set
    private var isGroupChat = false
    private var isRecording = false

    private var sessionJob: Job? = null

    private val transferJobs = mutableMapOf<String, Job>()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _search = MutableStateFlow("")
    val search: StateFlow<String> = _search.asStateFlow()

    private val _selected = MutableStateFlow<ChatMessageUI?>(null)
    val selected: StateFlow<ChatMessageUI?> = _selected.asStateFlow()

    init {

        viewModelScope.launch {
            MessagePreviewExtractor.incomingMessages.collect { msg ->
                _messages.update { list ->
                    if (list.any { it.messageId == msg.id }) list
                    else list + msg
                }
            }
        }

        viewModelScope.launch {
            MessageInsertBus.events.collect {
                // Each of these bus events reloads the full history of the current chat, replacing
                // the list.
                _messages.value = SessionManager.messageRepository.getChatHistory(currentChatId)
            }
        }

        viewModelScope.launch {
            IncomingMessageBus.events.collect {
                _messages.value = SessionManager.messageRepository.getChatHistory(currentChatId)
            }
        }

        viewModelScope.launch {
            MessageDeleteBus.events.collect {
                _messages.value = SessionManager.messageRepository.getChatHistory(currentChatId)
            }
        }

        viewModelScope.launch {
            DeletionSyncBus.events.collect {
                _messages.value = SessionManager.messageRepository.getChatHistory(currentChatId)
            }
        }


        viewModelScope.launch {
            CallAlertBus.missedCalls.collect { event ->

                val callMsg = ChatMessageUI(
                    messageId      = "call_${event.senderId}_${event.timestampMs}",
                    chatId         = currentChatId,
                    sender         = event.senderId,
                    senderName     = event.callerName.ifEmpty { event.callerPhone },
                    text           = "",
                    isFromMe       = false,
                    isFile         = false,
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
                        senderName         = em.senderName,
                        text               = em.text,
                        isFromMe           = isMe,
                        isFile             = em.isFile,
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
            WebSocketManager2.statusEvents.collect { event ->

                _messages.update { list ->

                    list.map { msg ->
                        if (msg.messageId == event.messageId ) {


                            msg.copy(
                                verifiedStatus = event.status)

                        } else msg
                    }.sortedBy { msg -> if (msg.isDraft) Long.MAX_VALUE else msg.timestamp }
                }
            }
        }

        viewModelScope.launch {
            MessageInsertBus.events.collect { event ->
                _messages.update { list ->
                    if (list.any { it.messageId == event.messageId }) list
                    else list + event
                }
            }
        }


    }

    private fun autoDownloadVoiceMessages(messages: List<ChatMessageUI>) {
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
    private suspend fun establishSession(peerId: String) {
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

    private fun resolveMessage(msg: ChatMessageUI): ChatMessageUI {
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
                        retriever.setDataSource(cleanPath)
                        val duration = retriever
                            .extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull() ?: 0L
                        retriever.release()
                        (duration / 1000).toInt()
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
    private fun observePendingTransfers(messages: List<ChatMessageUI>) {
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
    private fun updateTypingParticipants() {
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
            SignalSender.sendSignal(currentChatId, SignalType.TYPING, false, isGroupChat)
            SignalSender.sendSignal(currentChatId, SignalType.RECORDING, false, isGroupChat)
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

    fun processMessage(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            WebSocketManager2.processFromSync(getApplication(), messageId)
        }
    }

    fun syncHistory() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun trackTransfer(workId: java.util.UUID, messageId: String, isDownload: Boolean) {
        // The previous observer for this message is cancelled first, so exactly one job watches a
        // message's transfer.
        transferJobs[messageId]?.cancel()
        transferJobs[messageId] = viewModelScope.launch {
            WorkObserver.observeTransfer(getApplication(), workId, messageId, isDownload)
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

}
