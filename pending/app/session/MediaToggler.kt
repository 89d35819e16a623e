package app.session

import kotlinx.coroutines.delay

internal suspend fun toggleCamera() {
    val newState = !LiveKitSessionManager.mutableCameraEnabled.value
    // With no room, only the stored flag flips.
    LiveKitSessionManager.room?.localParticipant?.setCameraEnabled(newState)
    LiveKitSessionManager.mutableCameraEnabled.value = newState
    // The participant list is republished half a second after the toggle.
    delay(500L)
    LiveKitSessionManager.publishParticipants()
}

internal suspend fun toggleMicrophone() {
    val muted = !LiveKitSessionManager.mutableMicMuted.value
    LiveKitSessionManager.room?.localParticipant?.setMicrophoneEnabled(muted)
    LiveKitSessionManager.mutableMicMuted.value = muted
}
