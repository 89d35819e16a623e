/*
 * Wraps a remote participant in a room as a SendDirectContinuation.
 */
package call.events

import participant.RemoteParticipant
import room.CallRoom

class ParticipantEvent(
    room: CallRoom,
    val participant: RemoteParticipant,
) : SendDirectContinuation() {
}
