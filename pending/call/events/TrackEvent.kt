/*
 * Ties a ParticipantManager to a track session, overriding the base participant; the
 * TrackReference argument is not stored.
 */
package call.events

import app.rtc.media.ParticipantManager
import track.SignalSession
import track.TrackReference

class TrackEvent(
    override val participant: ParticipantManager,
    val track: SignalSession,
    reference: TrackReference,
) : CallEvent(participant) {
}
