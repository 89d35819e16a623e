// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.events.RoomEvent, the events a Room emits.
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import livekit.LivekitModels.DisconnectReason

/**
 * This stub defines only these thirteen events, while the SDK's RoomEvent has more, such as
 * DataReceived and ParticipantMetadataChanged.
 */
sealed class RoomEvent(val room: Room) {
    class Connected(room: Room) : RoomEvent(room)

    class Reconnecting(room: Room) : RoomEvent(room)

    class Reconnected(room: Room) : RoomEvent(room)

    class Disconnected(room: Room, val error: Exception?, val reason: DisconnectReason? = null) : RoomEvent(room)

    class ParticipantConnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)

    class ParticipantDisconnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)

    class ActiveSpeakersChanged(room: Room, val speakers: List<Participant>) : RoomEvent(room)

    class TrackPublished(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackUnpublished(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackSubscribed(room: Room, val track: Track, val publication: TrackPublication, val participant: RemoteParticipant) : RoomEvent(room)

    class TrackUnsubscribed(room: Room, val track: Track, val publications: TrackPublication, val participant: RemoteParticipant) : RoomEvent(room)

    class TrackMuted(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)

    class TrackUnmuted(room: Room, val publication: TrackPublication, val participant: Participant) : RoomEvent(room)
}
