/*
 * Signals that a participant left; of the three arguments, only the participant is exposed.
 */
package call.events

import participant.Participant
import room.CallRoom
import track.TrackPublication

class ParticipantLeftEvent(
    room: CallRoom,
    publication: TrackPublication,
    val participant: Participant,
) : SendDirectContinuation() {
}
