package app.call3

/**
 * Whether the current incoming call was accepted: NONE after a reset, ACCEPT once acceptCall ran.
 */
enum class AcceptState {
    NONE,
    ACCEPT,
    DECLINE
}
