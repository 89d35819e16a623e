// Bridge: minified names for io.livekit.android.util.LoggingLevel (h_2) and the SDK log threshold holder (g_2.a = LiveKit.loggingLevel), stand-in SDK.
package ui

import io.livekit.android.LiveKit
import io.livekit.android.util.LoggingLevel

typealias h_2 = LoggingLevel

object g_2 {
    @JvmStatic
    val a: LoggingLevel
        get() = LiveKit.loggingLevel
}
