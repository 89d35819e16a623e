/*
 * A SessionEvent carrying a track session's new stream state.
 */
package call.events

import track.SignalSession
import track.StreamState

class TrackStreamStateChanged(
    publication: SignalSession,
    val streamState: StreamState,
) : SessionEvent(publication) {
}
