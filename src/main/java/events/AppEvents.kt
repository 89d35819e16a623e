package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide events that are not tied to one repository. */
object AppEvents {
    /** A request that the screens reload their data (RealtimeSyncBlock kind 10 emits it). */
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
