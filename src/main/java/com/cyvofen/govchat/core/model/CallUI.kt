package com.cyvofen.govchat.core.model

// ── Call UI model ───────────────────────────────────────────
data class CallUI(
    val id          : String,
    val name        : String,
    val title       : String,
    val initials    : String,
    val type        : CallTypeUI,
    val duration    : String?,
    val timestamp   : Long,
    val isMissed    : Boolean
)
