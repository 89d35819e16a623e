// Stand-in for the GovChat backend: the WebSocket side (REGISTER, relay of messages, receipts and call signals, 1:1 call tracking).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** One socket of an authenticated user; it counts as online once it has sent REGISTER. */
class WsClient(handshake: NanoHTTPD.IHTTPSession, private val relay: Relay, val userId: String) : NanoWSD.WebSocket(handshake) {
    override fun onOpen() {}
    override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) = relay.closed(this)
    override fun onPong(frame: NanoWSD.WebSocketFrame?) {}
    override fun onException(e: IOException?) = relay.closed(this)
    override fun onMessage(frame: NanoWSD.WebSocketFrame) {
        if (frame.opCode != NanoWSD.WebSocketFrame.OpCode.Text) return
        val msg = try { JsonParser.parseString(frame.textPayload).asJsonObject } catch (e: Exception) { return }
        relay.handle(this, msg)
    }

    fun sendText(text: String): Boolean = try { if (isOpen) { send(text); true } else false } catch (e: IOException) { false }
}

/** A device's push connection (the stand-in for FCM's), opened at /push?token=<FCM token>. */
class PushClient(handshake: NanoHTTPD.IHTTPSession, private val b: Backend, private val token: String) : NanoWSD.WebSocket(handshake) {
    override fun onOpen() = b.pushConnected(token, this)
    override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) = b.pushClosed(token, this)
    override fun onPong(frame: NanoWSD.WebSocketFrame?) {}
    override fun onException(e: IOException?) = b.pushClosed(token, this)
    override fun onMessage(frame: NanoWSD.WebSocketFrame) {}

    fun sendText(text: String): Boolean = try { if (isOpen) { send(text); true } else false } catch (e: IOException) { false }
}

class P2pCall(val callId: String, val callerId: String, val calleeId: String, val isVideo: Boolean, val startedAt: Long) {
    var answered = false
    var connectedAt = 0L
    var timeout: ScheduledFuture<*>? = null
}

class Relay(private val b: Backend) {
    private val calls = HashMap<String, P2pCall>()   // "a|b" (sorted ids) -> live 1:1 call
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "standin-timer").apply { isDaemon = true } }
    private val callSignals = setOf("OFFER", "ANSWER", "ICE_CANDIDATE", "HANGUP", "BUSY", "CALL_CONNECTED", "CAMERA_STATE")

    fun shutdown() = timer.shutdownNow()

    fun closed(ws: WsClient) {
        synchronized(b) { if (b.sessions[ws.userId] === ws) { b.sessions.remove(ws.userId); b.tellPresence(ws.userId, false) } }
    }

    fun handle(ws: WsClient, msg: JsonObject): Unit = synchronized(b) {
        val uid = ws.userId
        val type = msg.str("type") ?: return
        if (type == "REGISTER") return register(ws, msg)
        if (b.sessions[uid] !== ws) return                        // nothing but REGISTER before REGISTER
        val out = msg.deepCopy().also { it.addProperty("senderId", uid) }
        when (type) {
            "MESSAGE", "SYSTEM" -> {
                val id = msg.str("messageId") ?: return
                if (!out.has("timestamp")) out.addProperty("timestamp", b.now())
                if (type == "MESSAGE" && msg.str("groupId") != null) toGroup(uid, msg.str("groupId")!!, out, hold = true)
                else toUser(uid, msg.str("recipientId") ?: return, out, hold = true, meet = true)
                b.send(uid, b.frame("ACK_SENT", "messageId" to id))
            }
            "TYPING", "RECORDING" ->
                msg.str("groupId")?.let { toGroup(uid, it, out, hold = false) } ?: toUser(uid, msg.str("recipientId") ?: return, out, hold = false)
            "MESSAGE_DELETE" -> {
                msg.str("messageId") ?: return
                msg.str("groupId")?.let { toGroup(uid, it, out, hold = true) } ?: toUser(uid, msg.str("recipientId") ?: return, out, hold = true)
                msg.str("payload")?.let { fileId -> try { b.deleteMedia(uid, fileId) } catch (_: HttpError) {} }
            }
            // senderId of a receipt names the original sender, who is told; the reader is the new senderId.
            "ACK_DELIVERED", "ACK_READ" -> {
                val to = msg.str("senderId") ?: return
                b.send(to, b.frame(type, "messageId" to (msg.str("messageId") ?: return), "senderId" to uid))
            }
            in callSignals -> {
                val to = msg.str("recipientId") ?: return
                if (to !in b.accounts || b.blocks(to, uid)) return
                if (!out.has("isVideo")) out.addProperty("isVideo", false)
                b.send(to, out)
                trackCall(type, uid, to, out.get("isVideo").asBoolean)
            }
        }
    }

    private fun register(ws: WsClient, msg: JsonObject) {
        val uid = ws.userId
        if (msg.str("userId") != uid) { try { ws.close(NanoWSD.WebSocketFrame.CloseCode.PolicyViolation, "userId is not the token's user", false) } catch (_: IOException) {}; return }
        val acc = b.accounts[uid] ?: return
        msg.str("fcmToken")?.let { acc.fcmToken = it }
        val old = b.sessions.put(uid, ws)
        if (old != null && old !== ws) try { old.close(NanoWSD.WebSocketFrame.CloseCode.NormalClosure, "replaced", false) } catch (_: IOException) {}
        val identityChanged = (msg.get("preKeyBundle") as? JsonObject)?.let { try { b.storeBundle(acc, it) } catch (_: HttpError) { false } } ?: false
        ws.sendText(b.directoryFrame(uid).toString())
        acc.held.removeAll { it.str("type") == "REPLENISH_KEYS" }; acc.askedForPreKeys = false   // asked again below if still low
        val held = ArrayList(acc.held); acc.held.clear()
        held.forEach { b.send(uid, it, again = true) }
        b.tellPresence(uid, true)
        if (identityChanged) b.announceIdentityReset(uid)
        if (acc.bundle != null) b.askForPreKeys(acc)
    }

    private fun toUser(from: String, to: String, frame: JsonObject, hold: Boolean, meet: Boolean = false) {
        if (to !in b.accounts || b.blocks(to, from)) return
        if (meet) { b.accounts[from]?.contacts?.add(to); b.accounts[to]?.contacts?.add(from) }
        b.send(to, frame, hold)
    }

    private fun toGroup(from: String, groupId: String, frame: JsonObject, hold: Boolean) {
        val g = b.groups[groupId]?.takeIf { from in it.members } ?: return
        g.members.filter { it != from }.forEach { b.send(it, frame, hold) }
    }

    // ── 1:1 calls: CALL_EVENT, CALL_TIMEOUT and MISSED_CALL from the signals that pass ──

    private fun key(a: String, c: String) = if (a < c) "$a|$c" else "$c|$a"

    private fun trackCall(type: String, from: String, to: String, isVideo: Boolean) {
        val k = key(from, to)
        val call = calls[k]
        when {
            type == "OFFER" && call == null -> {
                val c = P2pCall(UUID.randomUUID().toString(), from, to, isVideo, b.now())
                calls[k] = c
                c.timeout = timer.schedule({ synchronized(b) { if (calls[k] === c && !c.answered) timedOut(k, c) } }, b.settings.ringTimeoutMs, TimeUnit.MILLISECONDS)
                callEvent(c, "started")
            }
            call == null -> {}
            type == "ANSWER" -> call.answered = true
            type == "CALL_CONNECTED" -> { call.answered = true; if (call.connectedAt == 0L) call.connectedAt = b.now() }
            type == "HANGUP" -> end(k, call, if (call.answered) "ended" else "missed")
            type == "BUSY" -> end(k, call, "missed")
        }
    }

    private fun timedOut(k: String, c: P2pCall) {
        b.send(c.callerId, b.frame("CALL_TIMEOUT", "senderId" to c.calleeId, "payload" to "", "isVideo" to c.isVideo), hold = false)
        b.send(c.calleeId, b.frame("CALL_TIMEOUT", "senderId" to c.callerId, "payload" to "", "isVideo" to c.isVideo), hold = false)
        end(k, c, "missed")
    }

    private fun end(k: String, c: P2pCall, status: String) {
        calls.remove(k); c.timeout?.cancel(false)
        // Signals of this call still held for an offline party are stale now.
        b.accounts[c.calleeId]?.held?.removeAll { it.str("type") in callSignals && it.str("senderId") == c.callerId }
        b.accounts[c.callerId]?.held?.removeAll { it.str("type") in callSignals && it.str("senderId") == c.calleeId }
        callEvent(c, status)
        if (status == "missed")
            b.send(c.calleeId, b.frame("MISSED_CALL", "senderId" to c.callerId, "messageId" to UUID.randomUUID().toString(), "timestamp" to c.startedAt))
    }

    private fun callEvent(c: P2pCall, status: String) {
        val duration = if (status == "ended" && c.connectedAt > 0) (b.now() - c.connectedAt) / 1000 else 0
        val f = b.frame("CALL_EVENT", "senderId" to c.callerId, "messageId" to UUID.randomUUID().toString(),
            "callEvent" to mapOf("callId" to c.callId, "isVideo" to c.isVideo, "isGroup" to false, "initiatorId" to c.callerId,
                "recipientId" to c.calleeId, "status" to status, "duration" to duration, "timestamp" to c.startedAt))
        b.send(c.callerId, f); b.send(c.calleeId, f)
    }
}
