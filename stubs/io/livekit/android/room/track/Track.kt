// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.room.track Track, TrackPublication and the capture options (no media is captured).
package io.livekit.android.room.track

import io.livekit.android.room.participant.Participant

abstract class Track(
    val name: String,
    val kind: Kind,
) {
    enum class Kind { AUDIO, VIDEO, UNRECOGNIZED }

    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, SCREEN_SHARE_AUDIO, UNKNOWN }
}

/** A video track; none is ever made here, as nothing is captured or received. */
abstract class VideoTrack(name: String) : Track(name, Kind.VIDEO)

open class TrackPublication(
    val sid: String,
    val name: String,
    val kind: Track.Kind,
    val source: Track.Source,
    val participant: Participant,
) {
    /** The media track; always null here, as no media engine runs. */
    open val track: Track? get() = null

    open var muted: Boolean = false
        internal set

    /** True when the track is received; a local publication is its own sender, so false. */
    open val subscribed: Boolean get() = track != null
}

class LocalTrackPublication(
    sid: String,
    name: String,
    kind: Track.Kind,
    source: Track.Source,
    participant: Participant,
) : TrackPublication(sid, name, kind, source, participant)

data class LocalAudioTrackOptions(
    val noiseSuppression: Boolean = true,
    val echoCancellation: Boolean = true,
    val autoGainControl: Boolean = true,
    val highPassFilter: Boolean = true,
    val typingNoiseDetection: Boolean = true,
)

data class VideoCaptureParameter(
    val width: Int,
    val height: Int,
    val maxFps: Int,
)

data class LocalVideoTrackOptions(
    val isScreencast: Boolean = false,
    val deviceId: String? = null,
    val captureParams: VideoCaptureParameter = VideoPreset169.H720.capture,
)

/** 16:9 capture presets. */
enum class VideoPreset169(val capture: VideoCaptureParameter) {
    H90(VideoCaptureParameter(160, 90, 15)),
    H180(VideoCaptureParameter(320, 180, 15)),
    H216(VideoCaptureParameter(384, 216, 15)),
    H360(VideoCaptureParameter(640, 360, 20)),
    H540(VideoCaptureParameter(960, 540, 25)),
    H720(VideoCaptureParameter(1280, 720, 30)),
    H1080(VideoCaptureParameter(1920, 1080, 30)),
    H1440(VideoCaptureParameter(2560, 1440, 30)),
    H2160(VideoCaptureParameter(3840, 2160, 30)),
}
