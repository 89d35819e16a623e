// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.room.Room; connect joins the room at the stand-in server's /rtc (stubs/server/Rooms.kt), which relays who joins, leaves, publishes and mutes; no media.
package io.livekit.android.room

import android.content.Context
import android.util.Base64
import io.livekit.android.ConnectOptions
import io.livekit.android.RoomOptions
import io.livekit.android.e2ee.E2EEOptions
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withTimeout
import livekit.LivekitModels.DisconnectReason
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

class Room internal constructor(
    val context: Context,
    val options: RoomOptions,
) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    var e2eeOptions: E2EEOptions? = options.e2eeOptions

    @Volatile
    var state: State = State.DISCONNECTED
        private set

    /** The room name the token grants, once connected. */
    var name: String? = null
        private set

    val localParticipant: LocalParticipant = LocalParticipant(this)

    private val remotes = LinkedHashMap<Participant.Identity, RemoteParticipant>()

    /** The others in the room, as the server reports them. */
    val remoteParticipants: Map<Participant.Identity, RemoteParticipant>
        get() = synchronized(remotes) { LinkedHashMap(remotes) }

    private var socket: WebSocket? = null

    /** Nothing is heard here, so no one speaks. */
    val activeSpeakers: List<Participant>
        get() = emptyList()

    private val mutableEvents = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<RoomEvent> = mutableEvents.asSharedFlow()

    internal fun emit(event: RoomEvent) {
        mutableEvents.tryEmit(event)
    }

    /**
     * Joins the room [token] grants at [url] (the server's `/rtc`); returns once the server has
     * said who is already there. The identity, name and room come from the token's claims.
     */
    suspend fun connect(url: String, token: String, options: ConnectOptions = ConnectOptions()) {
        val scheme = url.substringBefore("://", "").lowercase()
        require(scheme in setOf("ws", "wss", "http", "https")) { "invalid url: $url" }
        require(token.isNotBlank()) { "empty token" }
        state = State.CONNECTING
        // Identity, display name and room name are taken from the token's own payload, without
        // checking its signature; the SDK takes them from the server's join reply.
        readClaims(token)?.let { claims ->
            claims.optString("sub").takeIf { it.isNotEmpty() }?.let { localParticipant.identity = Participant.Identity(it) }
            claims.optString("name").takeIf { it.isNotEmpty() }?.let { localParticipant.name = it }
            claims.optJSONObject("video")?.optString("room")?.takeIf { it.isNotEmpty() }?.let { name = it }
        }
        val joined = CompletableDeferred<Unit>()
        val request = Request.Builder().url(url.trimEnd('/') + "/rtc?access_token=" + token).build()
        socket = http.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val msg = JSONObject(text)
                // Messages arrive as JSON text keyed by type, not as the SDK's protobuf
                // signalling; a type not listed here is dropped.
                when (msg.optString("type")) {
                    "joined" -> {
                        val list = msg.optJSONArray("participants") ?: JSONArray()
                        for (i in 0 until list.length()) addRemote(list.getJSONObject(i), announce = false)
                        joined.complete(Unit)
                    }
                    "participant_joined" -> addRemote(msg.getJSONObject("participant"), announce = true)
                    "participant_left" -> synchronized(remotes) { remotes.remove(Participant.Identity(msg.getString("identity"))) }
                        ?.let { emit(RoomEvent.ParticipantDisconnected(this@Room, it)) }
                    "track" -> remote(msg.getString("identity"))?.let { trackChanged(it, msg) }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                joined.completeExceptionally(t)
                // After joining, a failure or close leaves the room at once with UNKNOWN_REASON;
                // the SDK would emit Reconnecting and try to resume first.
                if (state == State.CONNECTED) dropped()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (state == State.CONNECTED) dropped()
            }
        })
        try {
            withTimeout(10_000) { joined.await() }
        } catch (e: Exception) {
            socket?.cancel()
            socket = null
            state = State.DISCONNECTED
            throw e
        }
        // The local sid is made up as PA_ plus the identity (or local); in the SDK the server
        // assigns it.
        localParticipant.sid = Participant.Sid("PA_" + (localParticipant.identity?.value ?: "local"))
        state = State.CONNECTED
        emit(RoomEvent.Connected(this))
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        localParticipant.unpublishAll()
        state = State.DISCONNECTED
        socket?.close(1000, null)
        socket = null
        synchronized(remotes) { remotes.clear() }
        emit(RoomEvent.Disconnected(this, null, DisconnectReason.CLIENT_INITIATED))
    }

    fun release() {
        disconnect()
    }

    /** Tells the others about a local track: published, muted, unmuted or unpublished. */
    internal fun sendTrack(publication: TrackPublication, unpublished: Boolean = false) {
        socket?.send(JSONObject().put("type", "track").put("sid", publication.sid).put("source", publication.source.name)
            .put("kind", publication.kind.name).put("muted", publication.muted).put("unpublished", unpublished).toString())
    }

    private fun remote(identity: String) = synchronized(remotes) { remotes[Participant.Identity(identity)] }

    private fun addRemote(p: JSONObject, announce: Boolean) {
        val identity = p.getString("identity")
        val participant = RemoteParticipant(Participant.Sid("PA_$identity"), Participant.Identity(identity))
        participant.name = p.optString("name").ifEmpty { null }
        synchronized(remotes) { remotes[participant.identity!!] = participant }
        val tracks = p.optJSONArray("tracks") ?: JSONArray()
        for (i in 0 until tracks.length()) trackChanged(participant, tracks.getJSONObject(i), announce = false)
        if (announce) emit(RoomEvent.ParticipantConnected(this, participant))
    }

    private fun trackChanged(p: RemoteParticipant, t: JSONObject, announce: Boolean = true) {
        val sid = t.getString("sid")
        val existing = synchronized(p.mutableTrackPublications) { p.mutableTrackPublications[sid] }
        if (t.optBoolean("unpublished")) {
            synchronized(p.mutableTrackPublications) { p.mutableTrackPublications.remove(sid) }
            if (existing != null) emit(RoomEvent.TrackUnpublished(this, existing, p))
            return
        }
        val muted = t.optBoolean("muted")
        if (existing == null) {
            val source = Track.Source.valueOf(t.getString("source"))
            val publication = TrackPublication(sid, source.name.lowercase(), Track.Kind.valueOf(t.getString("kind")), source, p)
            publication.muted = muted
            synchronized(p.mutableTrackPublications) { p.mutableTrackPublications[sid] = publication }
            if (announce) emit(RoomEvent.TrackPublished(this, publication, p))
        } else if (existing.muted != muted) {
            existing.muted = muted
            emit(if (muted) RoomEvent.TrackMuted(this, existing, p) else RoomEvent.TrackUnmuted(this, existing, p))
        }
    }

    /** The server went away: the room is left, as the SDK reports a lost connection. */
    private fun dropped() {
        state = State.DISCONNECTED
        socket = null
        synchronized(remotes) { remotes.clear() }
        emit(RoomEvent.Disconnected(this, null, DisconnectReason.UNKNOWN_REASON))
    }

    private companion object {
        val http = OkHttpClient()
    }

    private fun readClaims(token: String): JSONObject? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        return try {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        } catch (e: Exception) {
            null
        }
    }
}
