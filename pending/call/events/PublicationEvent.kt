/*
 * Pairs a remote participant with its CallRepository publication as a CallEvent.
 */
package call.events

import participant.RemoteParticipant
import track.CallRepository

class PublicationEvent(
    override val participant: RemoteParticipant,
    val publication: CallRepository,
) : CallEvent(participant) {

}
