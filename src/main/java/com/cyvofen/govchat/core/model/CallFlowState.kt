package com.cyvofen.govchat.core.model

/**
 * Constant order sets ordinal() and compareTo, so reordering changes both.
 */
enum class CallFlowState {
    IDLE,       // No active call
    INCOMING,   // Incoming call, not yet answered
    OUTGOING,   // Outgoing call placed, waiting for answer
    ACTIVE,     // Call in progress
    ENDING      // Transition state during hangup
}
