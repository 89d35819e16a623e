// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.room.Room; connect succeeds against no server with the local participant only, events report what local actions cause.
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import livekit.LivekitModels.DisconnectReason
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

    /** No server, so no one else ever joins. */
    val remoteParticipants: Map<Participant.Identity, RemoteParticipant>
        get() = emptyMap()

    /** Nothing is heard here, so no one speaks. */
    val activeSpeakers: List<Participant>
        get() = emptyList()

    private val mutableEvents = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<RoomEvent> = mutableEvents.asSharedFlow()

    internal fun emit(event: RoomEvent) {
        mutableEvents.tryEmit(event)
    }

    /**
     * Joins the room [token] grants at [url]. No server is reached: the identity, name and room
     * come from the token's claims when it is a JWT, as the server would read them.
     */
    suspend fun connect(url: String, token: String, options: ConnectOptions = ConnectOptions()) {
        val scheme = url.substringBefore("://", "").lowercase()
        require(scheme in setOf("ws", "wss", "http", "https")) { "invalid url: $url" }
        require(token.isNotBlank()) { "empty token" }
        state = State.CONNECTING
        readClaims(token)?.let { claims ->
            claims.optString("sub").takeIf { it.isNotEmpty() }?.let { localParticipant.identity = Participant.Identity(it) }
            claims.optString("name").takeIf { it.isNotEmpty() }?.let { localParticipant.name = it }
            claims.optJSONObject("video")?.optString("room")?.takeIf { it.isNotEmpty() }?.let { name = it }
        }
        localParticipant.sid = Participant.Sid("PA_local")
        state = State.CONNECTED
        emit(RoomEvent.Connected(this))
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        localParticipant.unpublishAll()
        state = State.DISCONNECTED
        emit(RoomEvent.Disconnected(this, null, DisconnectReason.CLIENT_INITIATED))
    }

    fun release() {
        disconnect()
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
