/*
 * Receives, decrypts, stores and sends end-to-end encrypted chat messages from one process-wide
 * singleton. Incoming maps go through processIncomingMessage. While the secure database is closed,
 * they are appended to an AES-GCM encrypted buffer file, which syncConversation later replays
 * through the same path. Otherwise they are deduplicated and decrypted as one-to-one or group
 * ciphertext, then either handled as key-exchange control messages or saved. Outgoing text is
 * inserted locally as SENDING, then sent through sendGroupMessage when its id has a row in the
 * groups table and through sendDirect otherwise. Buffer reads and writes both hold
 * IncomingBufferManager.lock.
 */
package app.messaging

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import app.callflow.MessageSender
import app.call.state.NameResolver
import app.chat.store.IncomingBufferManager
import app.chat.store.MessageDao
import app.chat4.MessageInsertBus
import app.chat.store.SecureDatabase
import app.security2.SessionManager
import app.storage.CloseHelper
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.data.remote.model.toMap
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.security.protocol.CallE2EEKeyManager
import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine
import com.cyvofen.govchat.security.protocol.SenderKeyManager
import com.cyvofen.govchat.ui.common.FileManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ttl.TtlManager

object MessageRepository {
    /**
     * Shared by every launch in this object; the SupervisorJob lets one failing child fail alone
     * instead of cancelling the scope and its siblings.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var job: Job? = null

    // Bus d'événements
    internal val _events = MutableSharedFlow<MessageEvent>(extraBufferCapacity = 64)
    /**
     * Read-only view of _events. There is no replay, so a collector sees only events emitted after
     * it subscribes. With no collector, emitted events are dropped. Up to 64 events can wait for
     * slow collectors before an emitter suspends.
     */
    val events: SharedFlow<MessageEvent> = _events.asSharedFlow()

    /**
     * replay = 1 hands a new collector the latest snapshot at once, which suits events that each
     * replace the whole list.
     */
    private val unifiedStream = MutableSharedFlow<UnifiedStreamEvent>(replay = 1)

    /**
     * The open conversations' messages with the current user's id and name, as ChatViewModel
     * lists them; each event replaces the list. Nothing in the first commit emits on it yet.
     */
    fun getUnifiedStream(): SharedFlow<UnifiedStreamEvent> = unifiedStream.asSharedFlow()

    // The WebSocket's chat messages (RealtimeSyncBlock kind 4) are processed while the app runs.
    init {
        // An object's init runs on first access, so this launch starts the first time any member
        // of MessageRepository is touched.
        scope.launch { RealtimeSyncBlock(4).invoke(this) }
    }

    // App context pour sauvegarde tampon
    var appContext: Context? = null

    // Anti-doublon local
    private val seenIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Drains the buffer written while the database was closed. Loading and deleting happen in one
     * critical section, so an append from processIncomingMessage cannot land between the read and
     * the delete and be lost.
     */
    suspend fun syncConversation(context: Context) {
        val buffered = IncomingBufferManager.lock.withLock {
            IncomingBufferManager.loadBuffer(context).also { File(context.filesDir, "secure_buffer.dat").delete() }
        }
        // Replayed after the lock is released, because the buffering path of
        // processIncomingMessage takes the same lock. If the database is still closed, each
        // message is buffered again, in the same order.
        for (map in buffered) processIncomingMessage(map)
    }

    suspend fun triggerRealtimeSync() {
        // Suspends the caller until invoke returns; anything the block launches goes into the
        // shared scope rather than the caller's.
        RealtimeSyncBlock(12).invoke(scope)
    }

    // ============================================================
    // FLUX ENTRANT
    // ============================================================
    @JvmStatic
    suspend fun processIncomingMessage(map: Map<String, Any?>) {
        // A map without senderId or payload is dropped before buffering, so such maps are never
        // stored or acknowledged.
        val senderId = map["senderId"] as? String ?: return
        val payload = map["payload"] as? String ?: return
        // Numbers are expected as Double, as an untyped JSON map yields them; an absent or
        // non-numeric value falls back to the receive time.
        val timestamp = (map["timestamp"] as? Double)?.toLong() ?: System.currentTimeMillis()
        // An empty id turns off deduplication and every delivery acknowledgement below.
        val messageId = map["messageId"] as? String ?: ""
        val groupId = map["groupId"] as? String
        val quotedId = map["replyToMsgId"] as? String
        val quotedContent = map["replyToContent"] as? String
        val quotedSender = map["replyToSender"] as? String

        // TTL
        val ttlMs = (map["ttlMs"] as? Double)?.toLong()
        // Expiry counts from the receive time, not the sender's timestamp: a ttlMs of 60000
        // received at T expires at T + 60000. Zero or a negative value means no expiry.
        val expiresAt = if (ttlMs != null && ttlMs > 0L) {
            ttlMs + System.currentTimeMillis()
        } else null

        // Résolution Nom
        val quotedSenderName = quotedSender?.let {
            // The user's own id becomes "Moi", the same label sendChatMessage gives to the user's
            // own messages.
            if (it == SessionManager.userId) "Moi" else NameResolver.resolveName(it)
        }

        // 2. Base Fermée -> Sauvegarde Tampon (chiffrée AES-GCM : taille IV, IV, données)
        if (!SecureDatabase.isOpen()) {
            // appContext must be set before messages can arrive with the database closed; without
            // it the message is lost with only a log line.
            val ctx = appContext
            if (ctx == null) {
                Log.e(
                    "MessageRepository",
                    "Erreur critique : Contexte null pour sauvegarde tampon"
                )
                return
            }
            // Held across the whole read-modify-write, so two concurrent arrivals cannot each
            // rewrite the file with only their own addition.
            IncomingBufferManager.lock.withLock {
                try {
                    // The whole buffer is decrypted, extended and re-encrypted on every message,
                    // so the file always holds the complete list.
                    val buffered = IncomingBufferManager.loadBuffer(ctx)
                    buffered.add(map as Map<String, Any>)
                    val json = IncomingBufferManager.gson.toJson(buffered)
                    val plainBytes = json.toByteArray(Charsets.UTF_8)
                    val key = IncomingBufferManager.getBufferKey()
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // With no IV given, the cipher generates a fresh one for this write, read back
                    // on the next line.
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    val iv = cipher.iv
                    val encrypted = cipher.doFinal(plainBytes)
                    val file = File(ctx.filesDir, "secure_buffer.dat")
                    ByteArrayOutputStream().use { stream ->
                        stream.write(iv.size)
                        stream.write(iv)
                        stream.write(encrypted)
                        // Replaces the previous file entirely, which is why the full list was
                        // rebuilt above.
                        file.writeBytes(stream.toByteArray())
                    }
                } catch (e: Exception) {
                    // On any failure the previous file is left as it was and this message is not
                    // kept.
                    Log.e("IncomingBufferManager", "Erreur critique sauvegarde tampon", e)
                }
            }
            // Buffered messages are neither decrypted nor acknowledged until they are replayed.
            return
        }

        // Déduplication
        if (messageId.isNotBlank() && MessageDao.existsMessage(messageId)) {
            // The duplicate is acknowledged again, so a redelivered copy gets the same
            // confirmation as the first.
            Log.w("MessageRepository", "Doublon détecté et ignoré pour le message : $messageId")
            WebSocketManager2.sendDeliveryAck(senderId, messageId)
            return
        }

        try {
            // 3. Déchiffrement
            val encryptedBytes = Base64.decode(payload, Base64.NO_WRAP)
            // Throws ClassCastException for any other engine type, which is also handled by the
            // outer catch.
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine

            // A present groupId selects sender-key group decryption. A null result from either
            // branch means nothing is saved; the group branch also stashes the ciphertext.
            val finalMessage: String? = if (groupId != null) {
                decryptOrStashGroup(crypto, senderId, encryptedBytes, groupId, messageId, timestamp, payload)
            } else {
                decryptOneToOne(crypto, senderId, encryptedBytes)
            }

            // Distribution des messages système (Sender Key, E2E Calls)
            if (finalMessage != null) {
                // Control prefixes are checked before saving, so none of these payloads is ever
                // stored as a chat message; each is acknowledged when it has an id.
                if (finalMessage.startsWith("SKD:")) {
                    processSenderKey(finalMessage, senderId)
                    if (messageId.isNotBlank()) WebSocketManager2.sendDeliveryAck(senderId, messageId)
                    return
                }

                if (finalMessage.startsWith("CMD_REQ_KEY:")) {
                    // The rest of the text is the group id; the resend is launched so replying
                    // does not hold up this message.
                    val targetGroup = finalMessage.removePrefix("CMD_REQ_KEY:")
                    Log.i("MessageRepository", "Demande de clé reçue de $senderId pour le groupe $targetGroup")
                    scope.launch {
                        SenderKeyManager.resendKeyToMember(targetGroup, senderId)
                    }
                    if (messageId.isNotBlank()) WebSocketManager2.sendDeliveryAck(senderId, messageId)
                    return
                }

                if (finalMessage.startsWith("E2E_CALL_KEY:")) {
                    // Format : callId:base64Key
                    val content = finalMessage.removePrefix("E2E_CALL_KEY:")
                    // Splits on the first colon only, e.g. "E2E_CALL_KEY:c1:QUJD" gives call id
                    // "c1" and key text "QUJD". A missing colon or an empty call id skips the key
                    // but still acknowledges.
                    val firstColon = content.indexOf(':')
                    if (firstColon > 0) {
                        val cId = content.substring(0, firstColon)
                        val b64Key = content.substring(firstColon + 1)
                        // Bad Base64 here throws to the outer catch, so the acknowledgement two
                        // lines below is skipped.
                        val keyBytes = Base64.decode(b64Key, Base64.NO_WRAP)
                        CallE2EEKeyManager.onKeyReceived(cId, keyBytes)
                    }
                    if (messageId.isNotBlank()) WebSocketManager2.sendDeliveryAck(senderId, messageId)
                    return
                }

                if (finalMessage.startsWith("CMD_REQ_E2E_KEY:")) {
                    val targetGroupOrUser = finalMessage.removePrefix("CMD_REQ_E2E_KEY:")
                    scope.launch {
                        CallE2EEKeyManager.handleKeyRequest(targetGroupOrUser, senderId)
                    }
                    if (messageId.isNotBlank()) WebSocketManager2.sendDeliveryAck(senderId, messageId)
                    return
                }

                // Sauvegarde BDD
                val conversationTarget = groupId ?: senderId
                // Saved before the next message is taken, so the later of two messages is the
                // conversation's preview.
                withContext(Dispatchers.IO) {
                    // The conversation is the group for group messages and the sender for
                    // one-to-one messages.
                    saveReceivedMessage(
                        rawContent = finalMessage,
                        conversationId = conversationTarget,
                        senderId = senderId,
                        timestamp = timestamp,
                        messageId = messageId,
                        replyToId = quotedId,
                        replyToContent = quotedContent,
                        replyToSenderName = quotedSenderName,
                        expiresAt = expiresAt,
                        groupId = groupId
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure, including in decryption or saving, drops the message without a delivery
            // acknowledgement.
            Log.e("MessageRepository", "Erreur traitement message", e)
        }
    }

    // ============================================================
    // ENVOI D'UN MESSAGE DÉJÀ ENREGISTRÉ (avec upload éventuel)
    // ============================================================
    @JvmStatic
    suspend fun sendAttachment(
        ctx: Context,
        msg: ChatMessageUI
    ) {
        val conversationId = msg.chatId // chatId identifie la conversation du message
        val messageId = msg.messageId
        val timestamp = msg.timestamp
        var content = msg.text

        // Si le message est en attente d'upload (FILE_PENDING:uri)
        if (content.startsWith("FILE_PENDING:")) {
            // The text after the prefix is the local content URI of the file still to be uploaded.
            val uriStr = content.removePrefix("FILE_PENDING:")
            val uri = Uri.parse(uriStr)

            // 1. Upload du fichier
            val url = FileManager.uploadFile(ctx, uri) ?: return

            // 2. Mise à jour de la DB (on remplace l'URI temporaire par l'URL réelle)
            MessageDao.updateContent(messageId, url)
            // Recipients get the uploaded URL, never the local URI; a null upload result returned
            // above, leaving the row with its pending text and sending nothing.
            content = url

            scope.launch {
                MessageSender(conversationId, url, timestamp)
            }
        }

        val expiresAt = msg.expiresAt
        // The TTL comes from the message's own times: timestamp 1000 and expiresAt 61000 give
        // 60000. An expiresAt not after the timestamp gives null rather than the conversation
        // default; a null or zero expiresAt uses the conversation TTL.
        val ttlMs = if (expiresAt != null && expiresAt > 0L) {
            (expiresAt - timestamp).let { diff -> if (diff > 0) diff else null }
        } else TtlManager.getConversationTtl(conversationId)

        // A conversation counts as a group only if the groups table has a row with this id. With
        // no database, the cursor is null and the message goes out one-to-one.
        val cursor = SecureDatabase.getDatabase()?.query("\"groups\"", null, "group_id=?", arrayOf(conversationId), null, null, null)
        val existsGroup = cursor?.use { if (it.moveToFirst()) CloseHelper.readGroup(it) else null } != null

        if (existsGroup) {
            sendGroupMessage(conversationId, content, messageId, msg.replyToId, msg.replyToContent, msg.replyToSender, ttlMs)
        } else {
            sendDirect(conversationId, content, messageId, msg.replyToId, msg.replyToContent, msg.replyToSender, ttlMs, false)
        }
    }

    private fun processSenderKey(content: String, senderId: String) {
        try {
            // Expects "SKD:<groupId>:<base64 key>". limit = 2 keeps any later colons in the key
            // part, e.g. "SKD:g1:QUJD" gives "g1" and "QUJD". Any other shape is ignored silently.
            val parts = content.removePrefix("SKD:").split(":", limit = 2)
            if (parts.size == 2) {
                val groupId = parts[0]
                val keyBytes = Base64.decode(parts[1], Base64.NO_WRAP)
                SenderKeyManager.processReceivedKey(groupId, senderId, keyBytes)
                // Nom du groupe depuis la base, à défaut son identifiant
                val groupName = SecureDatabase.getDatabase()
                    ?.query("\"groups\"", arrayOf("name"), "group_id=?", arrayOf(groupId), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
                NameResolver.registerGroupName(groupId, groupName ?: groupId)
                scope.launch(Dispatchers.IO) {
                    // Launched only after the sender's key has been processed above.
                    MessageTaskCoroutine(groupId, 0).invoke(this)
                }
            }
        } catch (e: Exception) {
            // Errors stay inside this method, so the caller still acknowledges the SKD message.
            Log.e("MessageRepository", "Erreur traitement SKD", e)
        }
    }

    suspend fun decryptOneToOne(crypto: QuantumCryptoEngine, senderId: String, encryptedBytes: ByteArray): String? {
        var decryptedBytes = crypto.decrypt(senderId, encryptedBytes)

        if (decryptedBytes != null) {
            val result = String(decryptedBytes, Charsets.UTF_8)
            // The plaintext bytes are zeroed once copied into the String, so that array does not
            // keep the text in memory; the String copy remains.
            decryptedBytes.fill(0)
            return result
        }

        // Tentative de réparation de session
        Log.w("MessageRepository", "Echec déchiffrement 1-to-1, tentative de réparation...")
        // A second chance that only helps when no session exists yet; see repairSession.
        decryptedBytes = repairSession(crypto, senderId, encryptedBytes)

        if (decryptedBytes != null) {
            val result = String(decryptedBytes, Charsets.UTF_8)
            decryptedBytes.fill(0)
            return result
        }

        Log.e("MessageRepository", "Echec définitif du déchiffrement pour ${senderId.take(8)}")
        return null
    }

    suspend fun repairSession(crypto: QuantumCryptoEngine, senderId: String, encryptedBytes: ByteArray): ByteArray? {
        // Pas de réparation si une session existe déjà
        if (crypto.hasSession(senderId)) {
            Log.w("MessageRepository", "Session existe déjà avec $senderId - pas de réparation possible pour ce message")
            return null
        }

        // Two attempts back to back, each fetching keys, building the session and decrypting. An
        // exception counts as a failed attempt.
        for (i in 1..2) {
            try {
                val bundle = RestClient.api.fetchKeys(senderId)
                if (crypto.processRemoteBundle(senderId, bundle.toMap())) {
                    val decrypted = crypto.decrypt(senderId, encryptedBytes)
                    if (decrypted != null) return decrypted
                }
            } catch (_: Exception) {}
        }
        return null
    }

    /**
     * Déchiffre un message de groupe ; en cas d'échec, le met en attente
     * et demande la clé de groupe à l'expéditeur.
     */
    suspend fun decryptOrStashGroup(crypto: QuantumCryptoEngine, senderId: String, encryptedBytes: ByteArray, groupId: String, messageId: String, timestamp: Long, payload: String): String? {
        val decrypted = crypto.decryptGroup(senderId, encryptedBytes)
        if (decrypted != null) {
            val result = String(decrypted, Charsets.UTF_8)
            decrypted.fill(0)
            return result
        }

        Log.w("MessageRepository", "Échec déchiffrement groupe $groupId. Tentative d'auto-guérison...")

        // With no database, nothing is stashed, but the key is still requested below.
        val db = SecureDatabase.getDatabase()
        db?.let {
            try {
                val count = it.rawQuery("SELECT COUNT(*) FROM pending_decryption WHERE group_id = ?", arrayOf(groupId)).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                }
                // Caps the stash per group: at 100 or more rows, the 10 oldest by timestamp are
                // deleted first, so 100 becomes 90 and then 91 after the insert.
                if (count >= 100) {
                    Log.w("MessageDAO", "Limite de stash atteinte pour groupe ${groupId.take(8)} (100). Message ignoré.")
                    it.execSQL("""DELETE FROM pending_decryption WHERE id IN (
                        SELECT id FROM pending_decryption 
                        WHERE group_id = ? 
                        ORDER BY timestamp ASC 
                        LIMIT 10
                    )""", arrayOf(groupId))
                }

                val values = ContentValues().apply {
                    put("group_id", groupId)
                    put("sender_id", senderId)
                    put("message_id", messageId)
                    // The original Base64 payload is kept rather than the decoded bytes, so it can
                    // be decrypted again later.
                    put("payload", payload)
                    put("timestamp", timestamp)
                }
                it.insert("pending_decryption", null, values)
            } catch (e: Exception) {
                Log.e("MessageDAO", "Erreur stash message", e)
            }
        }

        val systemMsg = "CMD_REQ_KEY:$groupId"
        val sysId = UUID.randomUUID().toString()
        // Sent straight to the sender with a fresh random id on every failure, so several
        // undecryptable messages send several requests.
        sendDirect(senderId, systemMsg, sysId, isSystem = true)
        // null tells processIncomingMessage to save nothing for this message.
        return null
    }

    suspend fun sendDirect(recipientId: String, plaintext: String, messageId: String, quotedMessageId: String? = null, quotedContent: String? = null, quotedSenderName: String? = null, ttl: Long? = null, isSystem: Boolean = false): Boolean {
        return try {
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
            // A session is built on demand from the recipient's published key bundle; if the
            // bundle is rejected, the result is false with nothing sent.
            if (!crypto.hasSession(recipientId)) {
                val bundle = RestClient.api.fetchKeys(recipientId)
                if (!crypto.processRemoteBundle(recipientId, bundle.toMap())) return false
            }
            val encryptedBytes = crypto.encrypt(recipientId, plaintext.toByteArray(Charsets.UTF_8)) ?: return false
            val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            // System messages go out without quote or TTL fields. The returned Boolean comes from
            // the WebSocket call, or is false after any exception.
            if (isSystem) {
                WebSocketManager2.sendSystemMessage(recipientId, encryptedBase64, messageId)
            } else {
                WebSocketManager2.sendMessage(recipientId, encryptedBase64, messageId, quotedMessageId, quotedContent, quotedSenderName, ttl)
            }
        } catch (e: Exception) { Log.e("MessageRepository", "Erreur envoi direct", e); false }
    }

    suspend fun sendMessage(groupId: String, plaintext: String, messageId: String): Boolean {
        // Returns false while the database is closed, since the group lookup needs it; nothing is
        // inserted locally here.
        if (!SecureDatabase.isOpen()) return false
        val cursor = SecureDatabase.getDatabase()?.query("\"groups\"", null, "group_id=?", arrayOf(groupId), null, null, null)
        val isGroup = cursor?.use { if (it.moveToFirst()) CloseHelper.readGroup(it) else null } != null
        val ttlMs = TtlManager.getConversationTtl(groupId)
        return if (isGroup) sendGroupMessage(groupId, plaintext, messageId, null, null, null, ttlMs)
               else sendDirect(groupId, plaintext, messageId, null, null, null, ttlMs)
    }

    suspend fun sendGroupMessage(groupId: String, plaintext: String, messageId: String, quotedMessageId: String? = null, quotedContent: String? = null, quotedSenderName: String? = null, ttl: Long? = null): Boolean {
        return try {
            val userId = SessionManager.userId
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
            // Attendre la distribution de la Sender Key avant de chiffrer
            val keyDistributed = SenderKeyManager.ensureKeyDistributed(groupId)
            // A failed distribution is only logged; encryption goes ahead with whatever sender key
            // the engine holds.
            if (!keyDistributed) {
                Log.w("MessageRepository", "Échec distribution Sender Key pour groupe $groupId")
                // On continue quand même
            }
            val encryptedBytes = crypto.encryptGroup(groupId, userId, plaintext.toByteArray(Charsets.UTF_8)) ?: return false
            val encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            WebSocketManager2.sendGroupMessage(groupId, encryptedBase64, messageId, quotedMessageId, quotedContent, quotedSenderName, ttl)
        } catch (e: Exception) {
            Log.e("MessageRepository", "Erreur envoi groupe", e); false
        }
    }



    // ============================================================
    // ENVOI MESSAGE (depuis ChatRepository)
    // ============================================================
    suspend fun sendChatMessage(
        conversationId: String,
        content: String,
        targetMessageId: String?,
        msg: ChatMessageUI?
    ): Boolean {
        if (!SecureDatabase.isOpen()) return false

        // A caller-supplied id is kept, so the caller knows the message id in advance; otherwise a
        // random UUID is used.
        val messageId = targetMessageId ?: UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()

        val senderId = SessionManager.userId
        val repliedText = msg?.replyPreviewText
        // The local row stores the replied sender's display name (own messages: "Moi"), while the
        // outgoing envelope below carries the sender id.
        val repliedSenderName = msg?.run { senderName.ifEmpty { sender } }
        // The outgoing envelope names the replied message's sender by id, while the local row
        // keeps the display name.
        val repliedSenderId = msg?.senderId
        val ttlMs = TtlManager.getConversationTtl(conversationId)
        // e.g. a TTL of 3600000 at timestamp T gives expiresAt T + 3600000; a null or non-positive
        // TTL means the row never expires.
        val expiresAt = if (ttlMs != null && ttlMs > 0) {
            timestamp + ttlMs
        } else null

        // Insertion avec le messageId fourni
        MessageDao.insertMessage(
            contactId = conversationId,
            realSenderId = senderId,
            content = content,
            isFromMe = true,
            timestamp = timestamp,
            messageId = messageId,
            status = MessageStatus.SENDING,
            replyToId = msg?.messageId,
            replyToContent = repliedText,
            replyToSender = repliedSenderName,
            expiresAt = expiresAt
        )

        // Gives listeners the new message with the same fields as the stored row, without
        // re-reading the database.
        MessageInsertBus._events.emit(ChatMessageUI(
            messageId = messageId, chatId = conversationId, sender = "Moi", senderId = senderId, text = content,
            isFromMe = true, timestamp = timestamp, status = MessageStatus.SENDING, replyToId = msg?.messageId,
            replyToContent = repliedText, replyToSender = repliedSenderName, expiresAt = expiresAt
        ))

        scope.launch {
            MessageSender(conversationId, content, timestamp)
        }

        // Groupe existant en base ?
        val cursor = SecureDatabase.getDatabase()?.query("\"groups\"", null, "group_id=?", arrayOf(conversationId), null, null, null)
        val existsGroup = cursor?.use { if (it.moveToFirst()) CloseHelper.readGroup(it) else null } != null

        // Same group check as sendAttachment: a row in the groups table means group sending.
        val success = if (existsGroup) {
            sendGroupMessage(conversationId, content, messageId, msg?.messageId, repliedText, repliedSenderId, ttlMs)
        } else {
            sendDirect(conversationId, content, messageId, msg?.messageId, repliedText, repliedSenderId, ttlMs)
        }

        if (!success) {
            Log.w("MessageRepository", "Échec envoi immédiat pour message $messageId")
            // Only failure updates the status here; on success the row stays SENDING.
            MessageDao.updateStatus(messageId, MessageStatus.FAILED)
        }

        return success
    }
}

// ============================================================
// ÉVÉNEMENTS
// ============================================================
sealed class MessageEvent {
    /**
     * Variants carried by MessageRepository.events; because the class is sealed, a when over them
     * can be exhaustive.
     */
    data class Sent(val messageId: String, val conversationId: String, val recipientId: String?) : MessageEvent()
    data class Failed(val messageId: String, val reason: String) : MessageEvent()
    data class StatusReceived(val contactId: String, val messageId: String, val status: String) : MessageEvent()
    data class Received(val content: String, val senderId: String, val finalGroupId: String?, val timestamp: Long, val messageId: String) : MessageEvent()
}

/** One snapshot of [MessageRepository.getUnifiedStream]. */
data class UnifiedStreamEvent(
    val messages: List<StreamMessage>,
    val myUserId: String,
    val myUserName: String
)

/** A message of [UnifiedStreamEvent], with the fields ChatViewModel turns into a ChatMessageUI. */
data class StreamMessage(
    val uuid: String,
    val chatId: String,
    val senderId: String,
    val senderName: String,
    val text: String,
    val isFromMe: Boolean,
    val isFile: Boolean,
    val filePath: String?,
    val creationTimestamp: Long,
    val isForwarded: Boolean,
    val originalSenderName: String?,
    val replyToId: String?,
    val fileSize: Long
)
