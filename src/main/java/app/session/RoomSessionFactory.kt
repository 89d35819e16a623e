/*
 * Builds a LiveKit room with adaptive streaming, dynacast, 720p 16:9 video capture, and noise
 * suppression, echo cancellation, gain control and high-pass filtering on audio. When key bytes
 * were given, they are Base64-encoded as the shared key of a BaseKeyProvider and GCM encryption
 * options are attached. Otherwise the room is returned without encryption options and a warning is
 * logged.
 */
package app.session

import android.content.Context
import android.util.Base64
import android.util.Log
import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.e2ee.BaseKeyProvider
import io.livekit.android.e2ee.E2EEOptions
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.VideoPreset169
import livekit.LivekitModels.Encryption

/**
 * Creates the LiveKit [Room] for a session and enables E2EE when a key is given.
 */
internal class RoomSessionFactory(
    private val context: Context,
    private val e2eeKey: ByteArray?,
) {

    /**
     * Each call creates a new Room, so repeated calls never share an instance.
     */
    fun create(): Room {
        val roomSession = LiveKit.create(
            appContext = context,
            options = RoomOptions(
                adaptiveStream = true,
                dynacast = true,
                audioTrackCaptureDefaults = LocalAudioTrackOptions(
                    noiseSuppression = true,
                    echoCancellation = true,
                    autoGainControl = true,
                    highPassFilter = true,
                ),
                videoTrackCaptureDefaults = LocalVideoTrackOptions(
                    captureParams = VideoPreset169.H720.capture,
                ),
            ),
        )

        // An empty array is still non-null and takes this branch.
        if (e2eeKey != null) {
          val keyProvider = BaseKeyProvider()
          // The shared key is the Base64 (no wrap) text of the raw key bytes.
          keyProvider.setSharedKey(Base64.encodeToString(e2eeKey, Base64.NO_WRAP))
          // Encryption options are set before the room is returned, so the caller receives it
          // already configured.
          roomSession.e2eeOptions = E2EEOptions(
              keyProvider = keyProvider,
              encryptionType = Encryption.Type.GCM,
          )
          Log.i("LiveKitSession", "E2EE activé pour cette room")
        } else {
          Log.w("LiveKitSession", "E2EE NON activé — clé absente")
        }

        return roomSession
    }
}
