/*
 * Records a participant's transition from oldState to newState and overrides the base participant
 * property.
 */
package call.events

import participant.Participant
import participant.ParticipantState

class ParticipantStateChanged(
    override val participant: Participant,
    val newState: ParticipantState,
    val oldState: ParticipantState,
) : CallEvent(participant) {

}
