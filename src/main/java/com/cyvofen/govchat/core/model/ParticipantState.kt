/*
 * Per-participant call state: identity, speaking and mute flags, video track, audio level.
 */
package com.cyvofen.govchat.core.model

import ni.o0_2

data class ParticipantState(
    val identity: String,
    val isLocal: Boolean,
    val isSpeaking: Boolean,
    val isMuted: Boolean,
    val videoTrack: o0_2?,
    val audioLevel: Float
)
