// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.LiveKit, creating a Room that connects against no server.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room
import io.livekit.android.util.LoggingLevel

object LiveKit {
    /** The SDK's log threshold; messages below it are dropped. */
    @JvmStatic
    var loggingLevel: LoggingLevel = LoggingLevel.OFF

    @JvmStatic
    @JvmOverloads
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room =
        Room(appContext.applicationContext ?: appContext, options)
}
