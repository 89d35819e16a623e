// Stand-in for the LiveKit server (not to be had here): room membership only, at ws://host:port/rtc?access_token=<token>; no media.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.IOException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One participant's connection to a room. The token (a JWT the backend signed with the LiveKit
 * secret) names the identity (sub), its name and the room (video.room). Frames, JSON both ways:
 * the server sends `joined` (the others already there, with their tracks), then
 * `participant_joined`, `participant_left` and `track` (a participant's track published, muted,
 * unmuted or unpublished); the client sends `track` for its own tracks.
 */
class RoomClient(handshake: NanoHTTPD.IHTTPSession, private val rooms: Rooms, val room: String, val identity: String,
                 val name: String) : NanoWSD.WebSocket(handshake) {
    /** Track sid -> {sid, source, kind, muted}. */
    val tracks = LinkedHashMap<String, JsonObject>()

    override fun onOpen() = rooms.joined(this)
    override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) = rooms.left(this)
    override fun onPong(frame: NanoWSD.WebSocketFrame?) {}
    override fun onException(e: IOException?) = rooms.left(this)
    override fun onMessage(frame: NanoWSD.WebSocketFrame) {
        if (frame.opCode != NanoWSD.WebSocketFrame.OpCode.Text) return
        val msg = try { JsonParser.parseString(frame.textPayload).asJsonObject } catch (e: Exception) { return }
        if (msg.str("type") == "track") rooms.track(this, msg)
    }

    fun sendText(text: String) { try { if (isOpen) send(text) } catch (e: IOException) {} }

    fun describe() = JsonObject().apply {
        addProperty("identity", identity); addProperty("name", name)
        add("tracks", JsonArray().also { a -> tracks.values.forEach { a.add(it) } })
    }
}

class Rooms(private val settings: Settings) {
    private val rooms = HashMap<String, LinkedHashSet<RoomClient>>()

    /** (identity, name, room) from a token signed with the LiveKit secret, or an [HttpError]. */
    fun grant(token: String?): Triple<String, String, String> {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: throw HttpError(401, "no access token")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(settings.liveKitSecret.toByteArray(), "HmacSHA256")) }
        val sig = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray()))
        if (sig != parts[2]) throw HttpError(401, "invalid token signature")
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if ((claims.get("exp")?.asLong ?: 0) * 1000 < System.currentTimeMillis()) throw HttpError(401, "token expired")
        val room = claims.getAsJsonObject("video")?.takeIf { it.get("roomJoin")?.asBoolean == true }?.str("room")
            ?: throw HttpError(403, "no room grant")
        val identity = claims.str("sub") ?: throw HttpError(401, "no identity")
        return Triple(identity, claims.str("name") ?: identity, room)
    }

    private fun frame(type: String, fill: JsonObject.() -> Unit) = JsonObject().apply { addProperty("type", type); fill() }.toString()

    @Synchronized fun joined(c: RoomClient) {
        val members = rooms.getOrPut(c.room) { LinkedHashSet() }
        c.sendText(frame("joined") { add("participants", JsonArray().also { a -> members.forEach { a.add(it.describe()) } }) })
        members.forEach { it.sendText(frame("participant_joined") { add("participant", c.describe()) }) }
        members.add(c)
    }

    @Synchronized fun left(c: RoomClient) {
        val members = rooms[c.room] ?: return
        if (!members.remove(c)) return
        if (members.isEmpty()) rooms.remove(c.room)
        members.forEach { it.sendText(frame("participant_left") { addProperty("identity", c.identity) }) }
    }

    @Synchronized fun track(c: RoomClient, msg: JsonObject) {
        val sid = msg.str("sid") ?: return
        if (msg.get("unpublished")?.asBoolean == true) c.tracks.remove(sid) else c.tracks[sid] = msg.deepCopy().apply { remove("type") }
        others(c).forEach { it.sendText(frame("track") { addProperty("identity", c.identity); msg.entrySet().filter { it.key != "type" }.forEach { (k, v) -> add(k, v) } }) }
    }

    private fun others(c: RoomClient) = rooms[c.room].orEmpty().filter { it !== c }
}
