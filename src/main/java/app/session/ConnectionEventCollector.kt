/*
 * Maps LiveKit room events onto the shared state held by LiveKitSessionManager: active speaker
 * identities, connection state and the published participant list. Each event is handled by at
 * most one when branch in emit, and events with no branch are ignored. A Disconnected event also
 * clears the connected flag and starts the manager's disconnect on its scope.
 */
package app.session

import com.cyvofen.govchat.core.model.ConnectionState
import io.livekit.android.events.RoomEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConnectionEventCollector : FlowCollector<RoomEvent> {

    override suspend fun emit(value: RoomEvent) {
        when (value) {
            is RoomEvent.ActiveSpeakersChanged -> {
                // Speakers without an identity are dropped, so this list can be shorter than
                // speakers.
                val identities = value.speakers.mapNotNull { it.identity?.value }
                LiveKitSessionManager._roomInfo.value = identities
            }
            // Participant and track changes refresh the published participant list.
            is ci.r_2,
            is ci.s_2,
            is ci.x_2,
            is ci.a0_2,
            is ci.w_2,
            is ci.z_2,
            is ci.v_2,
            is ci.y_2 -> {
                LiveKitSessionManager.publishParticipants()
            }
            is ci.t_2 -> {
                LiveKitSessionManager._connectionState.value = ConnectionState.CONNECTED
            }
            is RoomEvent.Reconnecting -> {
                LiveKitSessionManager._connectionState.value = ConnectionState.RECONNECTING
            }
            is RoomEvent.Disconnected -> {
                LiveKitSessionManager._connectionState.value = ConnectionState.DISCONNECTED
                LiveKitSessionManager.connected = false
                LiveKitSessionManager.scope.launch { LiveKitSessionManager.disconnect() }
            }
            else -> {}
        }
    }
}
