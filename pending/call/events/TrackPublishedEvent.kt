/*
 * Signals that a participant published a track, exposing both the publication and the participant.
 */
package call.events

import participant.Participant
import room.CallRoom
import track.TrackPublication

class TrackPublishedEvent(
    room: CallRoom,
    val publication: TrackPublication,
    val participant: Participant,
) : SendDirectContinuation() {
}
