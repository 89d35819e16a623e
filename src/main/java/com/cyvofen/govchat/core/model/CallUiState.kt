package com.cyvofen.govchat.core.model

// ── Call UI ─────────────────────────────────────────────────

data class CallUiState(
    val targetId            : String = "",
    val targetName          : String = "",
    val isVideoCall         : Boolean = false,
    val isConnecting        : Boolean = false,
    val isConnected         : Boolean = false,
    val isNetworkAvailable  : Boolean = true,
    val callDuration        : Long    = 0L,
    val isMuted             : Boolean = false,
    val isSpeakerOn         : Boolean = false,
    val isLocalVideoEnabled : Boolean = true,
    val errorMessage        : String? = null,
    // Set by CallViewModel while a call is placed, restored or connected
    val isOutgoingCall      : Boolean = false,
    val isCallActive        : Boolean = false,
    val isCameraOn          : Boolean = false,
    val isVideoEnabled      : Boolean = false,
    val statusMessage       : String? = null
)
