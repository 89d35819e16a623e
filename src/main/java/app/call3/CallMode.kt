package app.call3

/**
 * Kind of call CallStateStore tracks: none, a one-to-one (P2P) call, a group call, or an adhoc
 * call whose invite arrived by push (its id in CallStateStore.pendingId).
 */
enum class CallMode {
    NONE,
    P2P,
    GROUP,
    ADHOC
}
