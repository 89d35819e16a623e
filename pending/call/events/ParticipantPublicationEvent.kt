/*
 * A CallEvent built either from a participant alone or from a ParticipantManager plus its own
 * track publication, which is not stored.
 */
package call.events

import participant.Participant
import app.rtc.media.ParticipantManager
import track.OwnTrackPublication

class ParticipantPublicationEvent : CallEvent {
    constructor(
        participant: ParticipantManager,
        publication: OwnTrackPublication,
    ) : super(participant) {
    }

    constructor(participant: Participant) : super(participant) {
    }

}
