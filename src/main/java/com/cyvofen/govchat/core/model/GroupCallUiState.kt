/*
 * Holds one immutable snapshot of a group call screen, which is replaced through copy rather than
 * changed in place.
 */
package com.cyvofen.govchat.core.model

/**
 * Defaults describe a disconnected audio call with no participants, the microphone on, and camera
 * and speaker off.
 */
data class GroupCallUiState(
    val groupId: String = "",
    val groupName: String = "",
    val isVideo: Boolean = false,
    val isAdhoc: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DISCONNECTED,
    val participants: List<ParticipantState> = emptyList(),
    val activeSpeakers: List<String> = emptyList(),
    val remoteParticipantIds: List<String> = emptyList(),
    val isMicEnabled: Boolean = true,
    val isCameraEnabled: Boolean = false,
    val error: String? = null,
    val isLeaving: Boolean = false,
    val isSpeakerOn: Boolean = false
)
