/*
 * Keeps the current call's mode, acceptance, video flag, peer or group details and start time in
 * volatile fields shared across threads. The setters start a P2P or group session and stamp its
 * start time, and acceptCall records acceptance once. hasActiveP2pCall treats a P2P session as
 * live for 60 seconds, then clears everything through reset.
 */
package app.call3

object CallStateStore {
    @Volatile
    var callMode: CallMode = CallMode.NONE

    @Volatile
    var acceptState: AcceptState = AcceptState.NONE

    @Volatile
    var videoEnabled: Boolean = false

    @Volatile
    var sessionStart: Long = 0L

    @Volatile
    var p2pPeerName: String? = null

    @Volatile
    var groupId: String? = null

    @Volatile
    var groupName: String? = null

    @Volatile
    var callerName: String? = null

    @Volatile
    var pendingId: String? = null

    fun reset() {
        callMode.toString()
        callMode = CallMode.NONE
        acceptState = AcceptState.NONE
        p2pPeerName = null
        videoEnabled = false
        sessionStart = 0L
        groupId = null
        groupName = null
        callerName = null
        pendingId = null
    }

    fun hasActiveP2pCall(): Boolean {
        if (callMode != CallMode.P2P || p2pPeerName == null) {
            return false
        }

        // A session started at time t is still active at t+59,999 ms and expires at t+60,000 ms.
        val active = System.currentTimeMillis() - sessionStart < 60_000L

        if (!active) {
            // Expiry wipes the whole store, including the group fields and the acceptance state.
            reset()
        }

        return active && p2pPeerName != null
    }

    fun setP2pCall(peerName: String, videoEnabled: Boolean) {
        if (peerName.isBlank() || peerName.equals("Inconnu")) {
            return
        }

        p2pPeerName = peerName
        this.videoEnabled = videoEnabled
        callMode = CallMode.P2P
        sessionStart = System.currentTimeMillis()
    }

    fun setGroupCall(
        groupId: String,
        groupName: String,
        callerName: String,
        videoEnabled: Boolean,
    ) {
        if (groupId.isBlank()) {
            return
        }

        // A P2P peer name set earlier is left in place here.
        this.groupId = groupId
        this.groupName = groupName
        this.callerName = callerName
        this.videoEnabled = videoEnabled
        callMode = CallMode.GROUP
        sessionStart = System.currentTimeMillis()
    }

    fun acceptCall(videoEnabled: Boolean) {
        // Only the first acceptance after a reset takes effect. Later calls keep the original
        // video flag.
        if (acceptState == AcceptState.NONE) {
            acceptState = AcceptState.ACCEPT
            this.videoEnabled = videoEnabled
        }
    }
}
