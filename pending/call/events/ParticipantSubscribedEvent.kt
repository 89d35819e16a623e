/*
 * Signals subscription to a remote participant; session and repository arguments are taken at
 * construction, and only the participant is kept.
 */
package call.events

import participant.RemoteParticipant
import room.CallRoom
import track.CallRepository
import track.SignalSession

class ParticipantSubscribedEvent(
    room: CallRoom,
    publication: SignalSession,
    readerParams: CallRepository,
    val participant: RemoteParticipant,
) : SendDirectContinuation() {
}
