/*
 * Signals a participant's disconnection; room and publication are constructor-only arguments, and
 * only the participant is exposed.
 */
package call.events

import participant.Participant
import room.CallRoom
import track.TrackPublication

class ParticipantDisconnectedEvent(
    room: CallRoom,
    publication: TrackPublication,
    val participant: Participant,
) : SendDirectContinuation() {
}
