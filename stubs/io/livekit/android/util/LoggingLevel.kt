// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.util.LoggingLevel, the SDK's log thresholds.
package io.livekit.android.util

enum class LoggingLevel {
    VERBOSE,
    INFO,
    DEBUG,
    WARN,
    ERROR,
    WTF,
    OFF,
}
