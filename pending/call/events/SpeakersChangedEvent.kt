/*
 * Reports a room's updated speaker list, whose element type is left unspecified.
 */
package call.events

import room.CallRoom

class SpeakersChangedEvent(
    room: CallRoom,
    val speakers: List<*>,
) : SendDirectContinuation() {

}
