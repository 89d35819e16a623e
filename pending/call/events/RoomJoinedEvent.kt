/*
 * Marks joining a room through three constructors: one with attribute changes, one with a
 * published track and its media options, and one with no arguments.
 */
package call.events

import media.MediaTrackOptions
import participant.Participant
import room.CallRoom
import track.SignalSession
import track.TrackPublication

class RoomJoinedEvent: SendDirectContinuation {

    constructor(
        room: CallRoom,
        participant: Participant,
        changedAttributes: LinkedHashMap<*, *>,
        oldAttributes: Map<*, *>,
    ) : super() {
    }

    constructor(
        room: CallRoom,
        publication: SignalSession,
        track: TrackPublication,
        participant: Participant,
        options: MediaTrackOptions,
    ) : super() {
    }

    /**
     * With no explicit delegation, this calls the superclass no-argument constructor.
     */
    constructor() {
    }
}
