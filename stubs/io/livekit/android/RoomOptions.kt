// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.RoomOptions, the options a Room is created with.
package io.livekit.android

import io.livekit.android.e2ee.E2EEOptions
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrackOptions

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val e2eeOptions: E2EEOptions? = null,
    val audioTrackCaptureDefaults: LocalAudioTrackOptions? = null,
    val videoTrackCaptureDefaults: LocalVideoTrackOptions? = null,
)
