/*
 * Receives the events of one OkHttp WebSocket and keeps the shared connection state held in
 * WebSocketManager2 in step with them. On open it marks the connection connected, resets the retry
 * count, registers this user with the server and then starts a sync block. Each text frame is
 * parsed into a JSON map and routed by its "type" to a WebSocketManager2 handler, to a coroutine
 * on WebSocketManager2.scope, or to a shared flow. Closing and failure both mark the connection
 * disconnected and clear the connecting flag, but only failure replaces the pending reconnect job.
 */
package app.messaging

import android.util.Log
import app.error.AppError
import app.error.ErrorCode
import app.error.ErrorSeverity
import app.error.ErrorReporter
import app.security2.PrivacyPrefs
import app.security2.SecurePrefs
import app.security2.SessionManager
import com.google.gson.reflect.TypeToken
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.data.remote.model.PublicKeysBundle
import com.cyvofen.govchat.security.protocol.IdentityResetHandler
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

//========// WEBSOCKET
/**
 * Etend [WebSocketListener].
 * Gere les cycles de vie (onOpen, onFailure) et le traitement des signaux entrants
 * (statuts, typage, etc.).
 */
class WebSocketManager(private val userId: String, private val publicKeysBundle: PublicKeysBundle?) :
    WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // The socket is open, so the in-progress flag is cleared and the retry counter starts over
        // from 0.
        WebSocketManager2.connecting.set(false)
        WebSocketManager2.connectionState.value = ConnectionState.CONNECTED
        WebSocketManager2.retryCount = 0
        Log.i("WebSocketManager", "WebSocket connecte")

        // With no app context or no stored token, the REGISTER payload is an empty string rather
        // than null.
        val token = WebSocketManager2.appContext?.let { SecurePrefs.getString(it, "gov_account", "auth_token") } ?: ""
        val fcmToken = SessionManager.authToken

        // Annonce identité au serveur
        val registerMsg = mapOf(
            "type" to SignalType.REGISTER.value,
            "userId" to userId,
            "fcmToken" to fcmToken,
            "payload" to token,
            "preKeyBundle" to (publicKeysBundle ?: WebSocketManager2.publicKeys),
        )

        // REGISTER is sent before the sync block is launched. The bundle given to the constructor
        // wins, and WebSocketManager2.publicKeys is used only when it is null.
        webSocket.send(WebSocketManager2.gson.toJson(registerMsg))

        WebSocketManager2.scope.launch {
            RealtimeSyncBlock(6).invoke(this)
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            // Gson's untyped map parsing returns JSON numbers as Double, which is why the
            // timestamp below is cast to Double before toLong().
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val data: Map<String, Any> = WebSocketManager2.gson.fromJson(text, type)

            val signalTypeStr = data["type"] as? String
            val signalType = SignalType.from(signalTypeStr)

            // Router le signal vers le bon handler
            when (signalType) {
                SignalType.USER_DIRECTORY -> WebSocketManager2.handleDirectory(data)
                SignalType.STATUS_UPDATE -> WebSocketManager2.handleStatusUpdate(data)
                SignalType.REPLENISH_KEYS -> WebSocketManager2.scope.launch { RealtimeSyncBlock(7).invoke(this) }
                SignalType.GROUP_UPDATE -> WebSocketManager2.scope.launch { RealtimeSyncBlock(8).invoke(this) }
                SignalType.ACK_SENT -> WebSocketManager2.handleMessageStatus(data, MessageStatus.SENT)
                SignalType.ACK_DELIVERED -> WebSocketManager2.handleMessageStatus(data, MessageStatus.DELIVERED)
                SignalType.ACK_READ -> {
                    // READ acks are applied only while the read-receipt preference is on;
                    // otherwise the frame is dropped without any status change.
                    if (PrivacyPrefs.readReceipts.value) WebSocketManager2.handleMessageStatus(data, MessageStatus.READ)
                }

                // The start, join, update and end group call signals all go to the same
                // FlowEmitTask with the whole map, so it must tell them apart itself.
                SignalType.GROUP_CALL_START,
                SignalType.GROUP_CALL_JOIN,
                SignalType.GROUP_CALL_UPDATE,
                SignalType.GROUP_CALL_END -> {
                    WebSocketManager2.scope.launch { FlowEmitTask(0, data).run() }
                }

                SignalType.MESSAGE_DELETE -> {
                    val msgId = data["messageId"] as? String
                    val senderId = data["senderId"] as? String
                    // Deletion needs a message id. It is launched asynchronously, while the
                    // delivery ack goes out at once and only when a sender id is also present.
                    if (msgId != null) {
                        WebSocketManager2.scope.launch { MessageTaskCoroutine(msgId, 1).invoke(this) }
                        if (senderId != null) WebSocketManager2.sendDeliveryAck(senderId, msgId)
                    }
                }

                SignalType.IDENTITY_RESET -> {
                    val senderId = data["senderId"] as? String
                    val newBundle = data["preKeyBundle"] as? Map<String, Any>
                    val messageId = data["messageId"] as? String
                    if (senderId != null) {
                        Log.i(
                            "WebSocketManager",
                            "IDENTITY_RESET re\u00e7u pour ${senderId.take(8)}"
                        )
                        IdentityResetHandler.handleReset(senderId, newBundle, messageId)
                    }
                }

                SignalType.CALL_EVENT -> WebSocketManager2.handleCallEvent(data)

                SignalType.MISSED_CALL -> {
                    val senderId = data["senderId"] as? String
                    val messageId = data["messageId"] as? String
                    // With no messageId, sender "u1" and timestamp 1234.0, the ack id becomes
                    // "missed_u1_1234". Without a timestamp the current time is used, so repeated
                    // frames for the same call can ack different ids.
                    val timestamp = (data["timestamp"] as? Double)?.toLong()
                        ?: System.currentTimeMillis()

                    if (senderId != null) {
                        WebSocketManager2.sendDeliveryAck(senderId, messageId ?: "missed_${senderId}_$timestamp")
                    }
                }

                SignalType.SYSTEM -> {
                    WebSocketManager2.incomingEvents.tryEmit(data)
                }

                SignalType.TYPING, SignalType.RECORDING -> {
                    val sid = data["senderId"] as? String
                    val gid = data["groupId"] as? String
                    val payload = data["payload"] as? String

                    if (sid != null) {
                        // Group activity is keyed by group id and one-to-one activity by sender. A
                        // "START" payload yields the signal's own value; any other payload,
                        // including none, yields "STOP".
                        val targetId = gid ?: sid
                        val action = if (payload == "START") signalType.value else "STOP"
                        WebSocketManager2.recentMessages.tryEmit(
                            Triple(targetId, sid, action)
                        )
                    }
                }

                else -> {
                    // Every signal type not matched above is passed whole to FlowEmitTask kind 1.
                    WebSocketManager2.scope.launch { FlowEmitTask(1, data).run() }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON, or a handler throwing synchronously, is logged and the frame
            // dropped. Coroutines launched above run outside this try.
            Log.e("WebSocketManager", "Erreur parsing JSON", e)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        WebSocketManager2.connecting.set(false)
        // No reconnect is scheduled here; only onFailure launches one.
        WebSocketManager2.connectionState.value = ConnectionState.DISCONNECTED
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // 1000 = fermeture normale
        if (code != 1000) {
            // Any close code other than 1000 is reported. onClosed leaves the connection state
            // untouched.
            ErrorReporter.reportCode(ErrorCode.WEBSOCKET_CLOSED)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        WebSocketManager2.connecting.set(false)
        WebSocketManager2.connectionState.value = ConnectionState.DISCONNECTED
        Log.e("WebSocketManager", "Erreur WebSocket: ${t.message}")
        ErrorReporter.report(AppError(ErrorCode.WEBSOCKET_ERROR, cause = t, severity = ErrorSeverity.BLOCKING))

        // The earlier reconnect job is cancelled first, so failures never leave two of them
        // running from this listener.
        WebSocketManager2.reconnectJob?.cancel()
        WebSocketManager2.reconnectJob = WebSocketManager2.scope.launch {
            RealtimeSyncBlock(9).invoke(this)
        }
    }
}
