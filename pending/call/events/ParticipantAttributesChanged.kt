/*
 * Carries a participant's changed attributes together with its previous attribute map as a
 * CallEvent.
 */
package call.events

import participant.Participant

class ParticipantAttributesChanged(
    participant: Participant,
    val changedAttributes: LinkedHashMap<*, *>,
    val oldAttributes: Map<*, *>,
) : CallEvent(participant) {
}
