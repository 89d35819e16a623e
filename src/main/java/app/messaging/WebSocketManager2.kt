/*
 * Keeps one app-wide WebSocket to the chat server and the shared state around it: the connection
 * state, the contact presence map, the pending delivery acks and several event flows. coldStart,
 * connect and reconnect all open the socket through openSocket. openSocket uses the connecting
 * flag so that only one open runs at a time, and it attaches a WebSocketManager listener to the
 * new socket. The handle* methods apply server messages to the local database and to presence. The
 * send* methods build maps that sendJson serializes with Gson, and sendJson sends only while the
 * state is CONNECTED. Delivery acks that fail to send are queued in pendingAcks and saved to
 * SharedPreferences, then merged back when the app starts again.
 */
package app.messaging

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.chat.store.SecureDatabase
import app.chat.store.MessageDao
import app.call.state.NameResolver
import app.security2.SecurePrefs
import app.security2.SessionManager
import app.ui.shared.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.PreKey
import com.cyvofen.govchat.data.remote.model.PublicKeysBundle
import com.cyvofen.govchat.data.remote.model.UploadKeysRequest
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

object WebSocketManager2 {

    private const val TAG = "WebSocketManager"

    /**
     * The live socket. openSocket replaces it and disconnect clears it. sendJson reads it once
     * into a local, so a socket swapped mid-call does not change which socket that call writes to.
     */
    private var webSocket: WebSocket? = null
    /**
     * Holds the application context, not an Activity, so the singleton does not keep a screen
     * alive. Without it, reconnect, openSocket and ACK persistence stop early.
     */
    var appContext: Context? = null
    var reconnectJob: Job? = null
    val wsUrl = AppUtils.WEBSOCKET_URL

    /**
     * This file writes only CONNECTING and DISCONNECTED. sendJson refuses to send unless the value
     * is CONNECTED.
     */
    val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()

    /**
     * Maps each user id to whether that user is online. Every writer assigns a new map instead of
     * editing the current one, so the StateFlow sees a changed value and emits it.
     */
    val presence = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val presenceFlow: StateFlow<Map<String, Boolean>> = presence.asStateFlow()

    /**
     * Server notifications by [NotificationUpdate.type] (GROUP_*, CONTACT_NEW, NEW_MESSAGE, NEW_FILE,
     * TYPING_STARTED, ...), which HomeViewModel turns into refreshes and typing names. Nothing in the
     * first commit emits on it yet.
     */
    val notificationUpdate = MutableSharedFlow<NotificationUpdate>(extraBufferCapacity = 64)

    /**
     * With replay 0, events emitted while no collector is subscribed are lost. The buffer has no
     * practical limit, so slow collectors do not make emitters wait.
     */
    val incomingEvents = MutableSharedFlow<Map<String, Any?>>(
        replay = 0, extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.SUSPEND
    )
    val incomingEventsFlow = incomingEvents.asSharedFlow()

    val recentMessages = MutableSharedFlow<Triple<String, String, String>>(replay = 0, extraBufferCapacity = 20)
    val recentMessagesFlow = recentMessages.asSharedFlow()

    /**
     * Holds delivery acks that could not be sent. The queue is mirrored to SharedPreferences by
     * persistPendingAcks and merged back by restorePendingAcks, which removes duplicates by
     * messageId.
     */
    internal val pendingAcks = ConcurrentLinkedQueue<PendingAck>()
    /**
     * Used as senderId in every outgoing message except delivery acks. It stays empty until
     * coldStart, connect or reconnect fills it.
     */
    var currentUserId: String = ""
    var publicKeys: PublicKeysBundle? = null
    val gson = Gson()
    /**
     * SupervisorJob means one failed launch, such as a database error, does not cancel other work
     * in the scope. Dispatchers.IO suits the SQL calls run here.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set by openSocket through getAndSet, so a second caller returns at once while an open is in
     * progress. disconnect resets it, and so does reconnect once the attempt is stale.
     */
    val connecting = AtomicBoolean(false)

    /** Set while a backoff reconnect is pending; the backoff step (RealtimeSyncBlock kind 9) clears it after its wait. */
    val reconnectScheduled = AtomicBoolean(false)

    /** The stored JWT (gov_account "auth_token"); empty without a context or a token. */
    val currentToken: String
        get() = appContext?.let { SecurePrefs.getString(it, "gov_account", "auth_token") } ?: ""

    /**
     * Time of the latest openSocket attempt. reconnect uses it to decide when a stuck connecting
     * flag can be overridden.
     */
    @Volatile
    private var lastConnectAttempt = 0L
    var retryCount = 0

    /**
     * A read timeout of 0 turns off OkHttp's read timeout, so an idle socket stays open. Pings
     * every 15 s keep the link active and reveal a dead connection.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Does nothing while SecureDatabase is closed. Otherwise it generates 100 one-time prekeys,
     * Base64-encodes each public key on one line (NO_WRAP), and uploads them under currentUserId.
     * Every exception is logged and swallowed, so the caller cannot see a failure.
     */
    suspend fun refreshPreKeys() {
        try {
            if (!SecureDatabase.isOpen()) {
                Log.w(TAG, "DB fermee, impossible de regenerer les cles")
                return
            }
            val newKeys = SessionManager.cryptoEngine.generateOneTimePreKeys(100)
            val bundle = newKeys.map { key ->
                PreKey(
                    keyId = key.id,
                    publicKey = android.util.Base64.encodeToString(key.keyPair.publicKey.serialize(), android.util.Base64.NO_WRAP)
                )
            }
            RestClient.api.uploadKeys(UploadKeysRequest(currentUserId, bundle))
            Log.i(TAG, "${newKeys.size} nouvelles cles uploadees")
        } catch (e: Exception) {
            Log.e(TAG, "Erreur lors du renouvellement des cles", e)
        }
    }

    fun coldStart(context: Context) {
        appContext = context.applicationContext
        // Runs before the connected check, so saved acks are merged even when no new socket is
        // opened.
        restorePendingAcks()
        if (connectionState.value == ConnectionState.CONNECTED && webSocket != null) return
        if (connecting.get()) return

        val uuid = SecurePrefs.getString(context, "gov_account", "user_uuid")
        val token = SecurePrefs.getString(context, "gov_account", "auth_token")

        // Without a saved UUID there is no account to connect, so a cold start does nothing. A
        // missing token is still passed to initSession, and openSocket later stops if the token is
        // blank.
        if (uuid.isNullOrBlank()) {
            Log.w(TAG, "coldStart: Aucun UUID sauvegarde")
            return
        }

        val fcmToken = SecurePrefs.getString(context, "gov_account", "fcm_token").orEmpty()
        if (fcmToken.isNotBlank()) SessionManager.setAuthToken(fcmToken)

        currentUserId = uuid
        SessionManager.initSession(uuid, token)
        // Passing a null bundle makes openSocket keep the stored publicKeys, or resolve them from
        // the crypto engine.
        openSocket(uuid, null)
    }

    fun connect(context: Context, myUserId: String, bundle: PublicKeysBundle?) {
        appContext = context.applicationContext
        // Restores from disk only when the queue is empty, unlike coldStart, which always merges.
        if (pendingAcks.isEmpty()) restorePendingAcks()
        if (myUserId.isBlank()) {
            Log.w(TAG, "connect: userId vide, operation ignoree")
            return
        }
        // Already connected as the same user means there is nothing to open, so the retry counter
        // is reset. A different user id falls through, and openSocket closes the old socket.
        if (connectionState.value == ConnectionState.CONNECTED && currentUserId == myUserId) {
            retryCount = 0
            return
        }
        openSocket(myUserId, bundle)
    }

    private fun openSocket(userId: String, bundle: PublicKeysBundle?) {
        // getAndSet(true) returns the previous value. A true result means another open is already
        // running, so this call stops.
        if (connecting.getAndSet(true)) return
        lastConnectAttempt = System.currentTimeMillis()

        if (connectionState.value == ConnectionState.CONNECTED && currentUserId == userId && webSocket != null) {
            connecting.set(false)
            return
        }

        connectionState.value = ConnectionState.CONNECTING
        // A non-null bundle replaces the stored keys. A null bundle keeps whatever was stored
        // before.
        if (bundle != null) publicKeys = bundle

        // Renseigner publicKeys depuis CryptoEngine si pas encore fourni
        if (publicKeys == null && SessionManager.isSessionActive()) {
            try {
                val engineKeys = SessionManager.cryptoEngine.getMyPublicKeys()
                publicKeys = engineKeys
                if (engineKeys != null) {
                    Log.i(TAG, "Clés résolues depuis CryptoEngine pour REGISTER (regId=${engineKeys.registrationId})")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Résolution clés CryptoEngine échouée: ${e.message}")
            }
        }

        currentUserId = userId
        // Closes any previous socket with the normal-closure code 1000 before replacing it. Errors
        // from closing are ignored, because the old socket is dropped either way.
        try { webSocket?.close(1000, "Nouvelle connexion") } catch (_: Exception) {}
        webSocket = null

        val context = appContext ?: return
        // The token is read fresh from SecurePrefs on every attempt, so a token refreshed since
        // the last open is used.
        val token = SecurePrefs.getString(context, "gov_account", "auth_token")
        if (token.isNullOrBlank()) {
            Log.e(TAG, "Impossible de récupérer le token JWT → connexion annulée")
            connecting.set(false)
            return
        }

        val request = Request.Builder()
            .header("Authorization", "Bearer $token")
            .url(wsUrl)
            .build()

        // The listener is built with the bundle argument, which can be null even when publicKeys
        // was filled in above.
        webSocket = httpClient.newWebSocket(request, WebSocketManager(userId, bundle))
    }

    /**
     * Cancels any pending reconnect job. It then uses OkHttp cancel(), which drops queued frames
     * at once, instead of a graceful close. Resetting connecting lets the next openSocket proceed.
     * currentUserId and pendingAcks are kept.
     */
    fun disconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        try { webSocket?.cancel() } catch (e: Exception) {
            Log.w(TAG, "Erreur lors de la fermeture WebSocket", e)
        }
        webSocket = null
        connectionState.value = ConnectionState.DISCONNECTED
        incomingEvents.resetReplayCache()
        connecting.set(false)
    }

    // ── Effets de bord ────────────────────────────────────────────────────────

    fun handleMessageStatus(msg: Map<String, Any>, status: MessageStatus) {
        val messageId = msg["messageId"] as? String ?: return
        scope.launch {

            val database = SecureDatabase.getDatabase() ?: return@launch

            val cursor = database.rawQuery(
                "SELECT sender_id FROM messages WHERE message_id = ?",
                arrayOf(messageId)
            )

            val isMine = cursor.use {
                if (it.moveToFirst()) {
                    val sender = it.getString(0)
                    sender == "me" || sender == SessionManager.userId
                } else false
            }

            if (isMine) {
                database.execSQL(
                    "UPDATE messages SET status = ? WHERE message_id = ?",
                    arrayOf(status.value, messageId)
                )
                // The open chat and the home list follow the receipt (MessageDao.statusEvents).
                MessageDao.mutableStatusEvents.tryEmit(messageId to status)
            }
        }
    }

    fun handleCallEvent(msg: Map<String, Any>) {
        val eventMap = msg["callEvent"] as? Map<String, Any> ?: return
        val callId = eventMap["callId"] as? String ?: return
        val isVideo = eventMap["isVideo"] as? Boolean ?: false
        val isGroup = eventMap["isGroup"] as? Boolean ?: false
        val groupId = eventMap["groupId"] as? String
        val initiatorId = eventMap["initiatorId"] as? String ?: return
        val recipientId = eventMap["recipientId"] as? String
        val status = eventMap["status"] as? String ?: return
        // Gson parses untyped JSON numbers as Double. For example, a duration of 42.0 becomes 42,
        // and a missing timestamp falls back to the current time.
        val duration = (eventMap["duration"] as? Double)?.toInt() ?: 0
        val timestamp = (eventMap["timestamp"] as? Double)?.toLong() ?: System.currentTimeMillis()

        // callId, initiatorId, status and senderId are required. If any is missing, the event is
        // dropped without being saved.
        val finalSenderId = msg["senderId"] as? String ?: return
        val finalMessageId = msg["messageId"] as? String
        val localUserId = SessionManager.userId

        scope.launch {
            SaveCallEventTask(
                callId, isVideo, isGroup, initiatorId, recipientId, groupId,
                status, duration, timestamp, localUserId, finalMessageId, finalSenderId
            ).run()
        }
    }

    /**
     * Runs on the caller's thread, not in scope. A deleted contact is removed from the directory
     * table and from presence. Otherwise the contact's online flag is set, and a missing isOnline
     * counts as offline.
     */
    fun handleStatusUpdate(msg: Map<String, Any>) {
        val statusMap = msg["statusUpdate"] as? Map<String, Any> ?: return
        val contactId = statusMap["userId"] as? String ?: return
        val isDeleted = statusMap["deleted"] as? Boolean ?: false

        if (isDeleted) {
            SecureDatabase.getDatabase()?.delete("directory", "user_id=?", arrayOf(contactId))
            presence.value = presence.value.toMutableMap().apply { remove(contactId) }
            Log.i(TAG, "Contact supprimé par le serveur: ${contactId.take(8)}...")
        } else {
            val isOnline = statusMap["isOnline"] as? Boolean ?: false
            presence.value = presence.value.toMutableMap().apply { put(contactId, isOnline) }
        }
    }

    /**
     * Replaces presence completely, so contacts missing from the list drop out. Items without a
     * userId are skipped, and if an id appears twice, toMap keeps the last entry. Names still
     * pending in NameResolver are then loaded from the local database.
     */
    fun handleDirectory(msg: Map<String, Any>) {
        val list = msg["directory"] as? List<Map<String, Any>> ?: return
        val newPresence = list.mapNotNull { item ->
            val id = item["userId"] as? String ?: return@mapNotNull null
            val online = item["isOnline"] as? Boolean ?: false
            id to online
        }.toMap()
        presence.value = newPresence
        if (NameResolver.pendingIds.isNotEmpty()) {
            NameResolver.scope.launch { NameResolver.loadNamesFromLocalDB() }
        }
    }

    // ── ACK persistence ───────────────────────────────────────────────────────
    fun persistPendingAcks() {
        val context = appContext ?: return
        try {
            val prefs = context.getSharedPreferences("pending_acks_prefs", Context.MODE_PRIVATE)
            val json = gson.toJson(pendingAcks.toList())
            prefs.edit { putString("pending_acks_list", json) }
        } catch (e: Exception) {
            Log.e(TAG, "Erreur persistance ACKs", e)
        }
    }

    /**
     * Recovers the user id from storage if it is not set. It reopens only when not connected, and
     * only if no open is running or the last attempt is at least 10 s old. For example, an attempt
     * stuck for 12 s is overridden, while one started 4 s ago is left alone.
     */
    fun reconnect() {
        val context = appContext ?: run {
            Log.e(TAG, "reconnect: appContext est null")
            return
        }
        if (currentUserId.isEmpty()) {
            val savedId = SecurePrefs.getString(context, "gov_account", "user_uuid")
            if (savedId.isNullOrBlank()) {
                Log.w(TAG, "reconnect: Impossible de retrouver l'ID utilisateur")
                return
            }
            currentUserId = savedId
        }
        if (connectionState.value != ConnectionState.CONNECTED) {
            val now = System.currentTimeMillis()
            if (!connecting.get() || (now - lastConnectAttempt) >= 10_000L) {
                connecting.set(false)
                openSocket(currentUserId, publicKeys)
            }
        }
    }

    /**
     * Merges the saved list into the queue, skipping message ids already queued. The saved list is
     * not cleared, so later restores find the same entries and skip them as duplicates.
     */
    private fun restorePendingAcks() {
        val context = appContext ?: return
        try {
            val prefs = context.getSharedPreferences("pending_acks_prefs", Context.MODE_PRIVATE)
            val json = prefs.getString("pending_acks_list", "[]") ?: "[]"
            val savedAcks: List<PendingAck> = gson.fromJson(json, object : TypeToken<List<PendingAck>>() {}.type)
            if (savedAcks.isNotEmpty()) {
                val currentIds = pendingAcks.map { it.messageId }.toSet()
                var restoredCount = 0
                savedAcks.forEach {
                    if (it.messageId !in currentIds) {
                        pendingAcks.offer(it)
                        restoredCount++
                    }
                }
                Log.i(TAG, "ACKs restaurés depuis disque: $restoredCount nouveaux (${savedAcks.size} sur disque)")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Erreur restauration ACKs", e)
        }
    }

    // ── Envoi ─────────────────────────────────────────────────────────────────
    fun sendMessage(
        recipientId: String,
        payload: String?,
        messageId: String,
        replyToMsgId: String? = null,
        replyToContent: String? = null,
        replyToSender: String? = null,
        ttlMs: Long? = null
    ): Boolean {
        // Optional reply fields are added only when they are non-null, and ttlMs only when it is
        // above 0, so a ttl of 0 is left out. A failed send returns false and is not queued.
        val msg = mutableMapOf<String, Any?>(
            "type" to SignalType.MESSAGE.value,
            "messageId" to messageId,
            "senderId" to currentUserId,
            "recipientId" to recipientId,
            "payload" to payload
        )
        if (replyToMsgId != null) msg["replyToMsgId"] = replyToMsgId
        if (replyToContent != null) msg["replyToContent"] = replyToContent
        if (replyToSender != null) msg["replyToSender"] = replyToSender
        if (ttlMs != null && ttlMs > 0) msg["ttlMs"] = ttlMs
        return sendJson(msg)
    }

    fun sendDeliveryAck(originalSenderId: String, messageId: String) {
        if (messageId.isBlank()) return
        val type = SignalType.ACK_DELIVERED
        // senderId here is the original sender of the message, not currentUserId. On failure the
        // ack is queued and saved to disk.
        val ackMsg = mapOf("type" to type.value, "messageId" to messageId, "senderId" to originalSenderId)
        if (!sendJson(ackMsg)) {
            val pending = PendingAck(type = type.value, senderId = originalSenderId, messageId = messageId)
            pendingAcks.offer(pending)
            persistPendingAcks()
        }
    }

    /**
     * Sends START or STOP to a group or to a single recipient, and the send result is discarded.
     */
    fun sendSignalState(targetId: String, type: SignalType, active: Boolean, isGroup: Boolean) {
        val payload = if (active) "START" else "STOP"
        val msg = mutableMapOf<String, Any>(
            "type" to type.value,
            "senderId" to currentUserId,
            "payload" to payload
        )
        if (isGroup) msg["groupId"] = targetId else msg["recipientId"] = targetId
        sendJson(msg)
    }

    fun sendGroupMessage(
        groupId: String,
        payload: String?,
        messageId: String,
        replyToMsgId: String? = null,
        replyToContent: String? = null,
        replyToSender: String? = null,
        ttlMs: Long? = null
    ): Boolean {
        // Builds the same map as sendMessage, but addressed with groupId instead of recipientId.
        val msg = mutableMapOf<String, Any?>(
            "type" to SignalType.MESSAGE.value,
            "messageId" to messageId,
            "senderId" to currentUserId,
            "groupId" to groupId,
            "payload" to payload
        )
        if (replyToMsgId != null) msg["replyToMsgId"] = replyToMsgId
        if (replyToContent != null) msg["replyToContent"] = replyToContent
        if (replyToSender != null) msg["replyToSender"] = replyToSender
        if (ttlMs != null && ttlMs > 0) msg["ttlMs"] = ttlMs
        return sendJson(msg)
    }

    /**
     * Returns false when there is no socket, when the state is not CONNECTED, or when OkHttp
     * send() refuses the frame, as it does on a closing socket or a full outgoing queue.
     */
    fun sendJson(data: Map<String, Any?>): Boolean {
        val currentWs = webSocket
        val json = gson.toJson(data)
        if (currentWs != null && connectionState.value == ConnectionState.CONNECTED) {
            if (currentWs.send(json)) return true
            Log.w(TAG, "Echec envoi WebSocket (send retourné false)")
        }
        return false
    }

    fun sendSignal(recipientId: String, type: String, payload: String, isVideo: Boolean): Boolean {
        val msg = mapOf<String, Any>(
            "type" to type,
            "senderId" to currentUserId,
            "recipientId" to recipientId,
            "payload" to payload,
            "isVideo" to isVideo
        )
        // If the send fails while not connected, it starts a reconnect. The current signal is not
        // resent.
        val success = sendJson(msg)
        if (!success) {
            Log.w(TAG, "Echec envoi signalisation ($type), tentative de reconnexion...")
            if (connectionState.value != ConnectionState.CONNECTED) reconnect()
        }
        return success
    }

    /**
     * Builds a SYSTEM-type message with the same fields as sendMessage, without the reply or TTL
     * options.
     */
    fun sendSystemMessage(recipientId: String, payload: String?, messageId: String): Boolean {
        val msg = mutableMapOf<String, Any?>(
            "type" to SignalType.SYSTEM.value,
            "messageId" to messageId,
            "senderId" to currentUserId,
            "recipientId" to recipientId,
            "payload" to payload
        )
        return sendJson(msg)
    }
}

/** One server notification of [WebSocketManager2.notificationUpdate]: its type, sender and group name. */
data class NotificationUpdate(val type: String, val from: String?, val groupName: String?)
