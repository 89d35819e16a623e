package call.events

import participant.Participant
import room.CallRoom
import track.TrackPublication

/**
 * Same shape as TrackPublishedEvent, so dispatch must match the exact class.
 */
class TrackSubscribedEvent(
    room: CallRoom,
    val publication: TrackPublication,
    val participant: Participant,
) : SendDirectContinuation() {
}
