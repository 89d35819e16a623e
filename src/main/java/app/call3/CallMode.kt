package app.call3

/**
 * Kind of call CallStateStore tracks: none, a one-to-one (P2P) call or a group call.
 */
enum class CallMode {
    NONE,
    P2P,
    GROUP
}
