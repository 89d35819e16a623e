/*
 * Flips the local camera or microphone by inverting the manager's stored flag, applying the new
 * value to the room's local participant and storing it back.
 */
package app.session

import kotlinx.coroutines.delay

internal suspend fun toggleCamera() {
    val newState = !LiveKitSessionManager._cameraEnabled.value
    // With no room, nothing is applied to a participant but the stored flag still flips.
    LiveKitSessionManager.room?.localParticipant?.setCameraEnabled(newState)
    LiveKitSessionManager._cameraEnabled.value = newState
    delay(500L)
    LiveKitSessionManager.publishParticipants()
}

internal suspend fun toggleMicrophone() {
    val enabled = !LiveKitSessionManager._micEnabled.value
    LiveKitSessionManager.room?.localParticipant?.setMicrophoneEnabled(enabled)
    LiveKitSessionManager._micEnabled.value = enabled
}
