/*
 * Signals a remote participant's connection; of the four constructor arguments, only the
 * participant is kept as a property.
 */
package call.events

import participant.RemoteParticipant
import room.CallRoom
import track.CallRepository
import track.SignalSession

class ParticipantConnectedEvent(
    room: CallRoom,
    publication: SignalSession,
    readerParams: CallRepository,
    val participant: RemoteParticipant,
) : SendDirectContinuation() {
}
