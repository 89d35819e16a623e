// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.ConnectOptions, the options of Room.connect.
package io.livekit.android

data class ConnectOptions(
    val autoSubscribe: Boolean = true,
)
