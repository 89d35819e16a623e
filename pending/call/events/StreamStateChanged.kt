/*
 * Carries a participant's new stream state for a given track publication as a CallEvent.
 */
package call.events

import participant.Participant
import track.StreamState
import track.TrackPublication

class StreamStateChanged(
    participant: Participant,
    TrackPublication: TrackPublication,
    val streamState: StreamState,
) : CallEvent(participant) {
}
