// Stand-in for the GovChat backend: REST and the WebSocket on one loopback port, in memory (start, stop, main and HTTP routing).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.util.concurrent.CountDownLatch

/**
 * The app reaches it at `govchat.server.url` (default http://127.0.0.1:8080): REST under /v1/...
 * as GovApiService declares it, media at /v1/media/..., the WebSocket at ws://host:port/ws, all with
 * `Authorization: Bearer <token>`.
 */
class StandInServer(val settings: Settings = Settings()) {
    private var web: Web? = null
    var backend = Backend(settings); private set

    /** Binds 127.0.0.1:[port] (0 = a free port) with empty state; returns the bound port. */
    @Synchronized fun start(port: Int): Int {
        stop()
        backend = Backend(settings)
        val w = Web(port, backend, Relay(backend), Rooms(settings))
        w.start(0, true)   // no read timeout: sockets stay open between the client's pings
        web = w
        backend.ownUrl = "ws://127.0.0.1:${w.listeningPort}"
        return w.listeningPort
    }

    @Synchronized fun stop() {
        web?.let { it.relay.shutdown(); it.stop() }
        web = null
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: Settings.prop("govchat.server.port", "8080").toInt()
            val bound = StandInServer().start(port)
            println("GovChat stand-in server on http://127.0.0.1:$bound (WebSocket ws://127.0.0.1:$bound/ws)")
            CountDownLatch(1).await()   // runs until killed
        }
    }
}

private class Web(port: Int, val backend: Backend, val relay: Relay, val rooms: Rooms) : NanoWSD("127.0.0.1", port) {
    private fun status(code: Int) = NanoHTTPD.Response.Status.lookup(code) ?: NanoHTTPD.Response.Status.INTERNAL_ERROR
    private fun text(code: Int, body: String) = newFixedLengthResponse(status(code), "text/plain; charset=utf-8", body)
    private fun json(body: Any?) = newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8",
        if (body == null || body == Unit) "{}" else backend.gson.toJson(body))

    private fun bearer(s: IHTTPSession) = s.headers["authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    /**
     * Always false, so no response is gzipped, unlike NanoHTTPD, which by default gzips text and
     * JSON responses when the request accepts gzip.
     */
    override fun useGzipWhenAccepted(r: Response?) = false

    override fun serve(s: IHTTPSession): Response {
        if (isWebsocketRequested(s)) {
            if (s.uri == "/push") return super.serve(s)
            if (s.uri == "/rtc") try { rooms.grant(s.parms["access_token"]) } catch (e: HttpError) { return text(e.status, e.message ?: "") }
            if (s.uri == "/rtc") return super.serve(s)
            if (s.uri != "/ws") return text(404, "no WebSocket here")
            try { backend.authenticate(bearer(s)) } catch (e: HttpError) { return text(e.status, e.message ?: "") }
        }
        return super.serve(s)
    }

    override fun openWebSocket(s: IHTTPSession): WebSocket = when (s.uri) {
        "/push" -> PushClient(s, backend, s.parms["token"] ?: "")
        "/rtc" -> rooms.grant(s.parms["access_token"]).let { (id, name, room) -> RoomClient(s, rooms, room, id, name) }
        else -> WsClient(s, relay, backend.authenticate(bearer(s)))
    }

    override fun serveHttp(s: IHTTPSession): Response {
        // The whole body is read first, so a kept-alive connection never sees leftovers.
        val len = s.headers["content-length"]?.toIntOrNull() ?: 0
        val raw = ByteArray(len).also { DataInputStream(s.inputStream).readFully(it) }
        return try {
            route(s, s.uri.trim('/').split('/'), raw)
        } catch (e: HttpError) {
            text(e.status, e.message ?: "")
        } catch (e: Exception) {
            text(400, "bad request: ${e.message}")
        }
    }

    private fun route(s: IHTTPSession, p: List<String>, raw: ByteArray): Response {
        val m = s.method
        val body: JsonObject by lazy { if (raw.isEmpty()) JsonObject() else JsonParser.parseString(String(raw, Charsets.UTF_8)).objOrEmpty() }
        if (p.size < 2 || p[0] != "v1") throw HttpError(404, "not found")
        val b = backend
        val path = p.drop(1)
        // No bearer needed for these three.
        when {
            m == Method.POST && path == listOf("auth", "register") -> return json(b.register(body))
            m == Method.POST && path == listOf("auth", "login") -> return json(b.login(body))
            m == Method.POST && path == listOf("auth", "refresh") -> return json(b.refresh(bearer(s)))
        }
        val uid = b.authenticate(bearer(s))
        val a = path.getOrNull(1)
        val c = path.getOrNull(2)
        val d = path.getOrNull(3)
        return when (path[0] to path.size) {
            "keys" to 1 -> if (m == Method.POST) json(b.uploadKeys(uid, body)) else null
            "keys" to 2 -> if (m == Method.GET) json(b.fetchKeys(a!!)) else null
            "users" to 2 -> if (m == Method.GET) json(b.profile(a!!)) else null
            "groups" to 1 -> if (m == Method.GET) json(b.listGroups(uid)) else null
            "groups" to 2 -> when {
                m == Method.POST && a == "create" -> json(b.createGroup(uid, body))
                m == Method.GET -> json(b.getGroup(uid, a!!))
                else -> null
            }
            "groups" to 3 -> if (c != "members") null else when (m) {
                Method.GET -> json(b.groupMembers(uid, a!!))
                Method.POST -> json(b.addMembers(uid, a!!, body))
                else -> null
            }
            "groups" to 4 -> if (c == "members" && m == Method.DELETE) json(b.removeMember(uid, a!!, d!!)) else null
            "groupcall" to 2 -> when (m) {
                Method.GET -> json(b.groupCallStatus(uid, a!!))
                Method.POST -> json(b.startGroupCall(uid, a!!, s.parms["video"]?.toBoolean() ?: false))
                else -> null
            }
            "groupcall" to 3 -> if (m != Method.POST) null else when (c) {
                "join" -> json(b.joinGroupCall(uid, a!!))
                "leave" -> json(b.leaveGroupCall(uid, a!!))
                else -> null
            }
            "adhoc-call" to 1 -> if (m == Method.POST) json(b.createAdhoc(uid, body)) else null
            "adhoc-call" to 2 -> if (m == Method.DELETE) json(b.deleteAdhoc(uid, a!!)) else null
            "adhoc-call" to 3 -> if (m != Method.POST) null else when (c) {
                "join" -> json(b.joinAdhoc(uid, a!!))
                "leave" -> json(b.leaveAdhoc(uid, a!!))
                "decline" -> json(b.declineAdhoc(uid, a!!))
                "invite" -> json(b.inviteAdhoc(uid, a!!, body))
                else -> null
            }
            "webrtc" to 2 -> if (m == Method.GET && a == "credentials") json(b.iceServers(uid)) else null
            "block" to 1 -> if (m == Method.GET) json(b.blockedList(uid)) else null
            "block" to 2 -> when (m) {
                Method.GET -> json(b.isBlocked(uid, a!!))
                Method.POST -> json(b.block(uid, a!!))
                Method.DELETE -> json(b.unblock(uid, a!!))
                else -> null
            }
            "invite" to 1 -> when (m) {
                Method.POST -> json(b.createInvite(uid, body))
                Method.GET -> json(b.listInvites(uid))
                else -> null
            }
            "invite" to 2 -> when (m) {
                Method.GET -> json(b.resolveInvite(uid, a!!))
                Method.DELETE -> json(b.revokeInvite(uid, a!!))
                else -> null
            }
            "media" to 2 -> if (m == Method.POST && a == "upload") text(200, b.putMedia(uid, firstPart(s, raw))) else null
            "media" to 3 -> when {
                m == Method.GET && a == "download" -> b.getMedia(c!!).let {
                    newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/octet-stream", ByteArrayInputStream(it), it.size.toLong())
                }
                m == Method.DELETE && a == "delete" -> json(b.deleteMedia(uid, c!!))
                else -> null
            }
            else -> null
        } ?: throw HttpError(404, "not found")
    }

    /** The bytes of the first part of a multipart body (the app's part has no name), or the raw body. */
    private fun firstPart(s: IHTTPSession, raw: ByteArray): ByteArray {
        val boundary = Regex("boundary=\"?([^\";]+)").find(s.headers["content-type"] ?: "")?.groupValues?.get(1) ?: return raw
        val text = String(raw, Charsets.ISO_8859_1)   // one char per byte, so indexes are byte offsets
        val start = text.indexOf("--$boundary").takeIf { it >= 0 } ?: throw HttpError(400, "no multipart part")
        val bodyStart = text.indexOf("\r\n\r\n", start).takeIf { it >= 0 } ?: throw HttpError(400, "bad multipart part") 
        val end = text.indexOf("\r\n--$boundary", bodyStart + 4).takeIf { it >= 0 } ?: throw HttpError(400, "unterminated multipart part")
        return raw.copyOfRange(bodyStart + 4, end)
    }
}
