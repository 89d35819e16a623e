package com.cyvofen.govchat.core.model

/**
 * A missed call as CallAlertBus reports it and a call-log chat entry keeps it
 * ([ChatMessageUI.callLogEvent]). The caller's name, or the phone when the name is empty, is shown.
 */
data class MissedCallAlert(
    val senderId: String,
    val callerName: String,
    val callerPhone: String,
    val timestampMs: Long
)
