package app.webrtc.session

/**
 * Collector whose suspending [handleNetworkState] keeps its state between resumptions in
 * [StateMachineContinuation]. No code constructs it or shows what it does with a network state,
 * so the body is not written.
 */
class NetworkStateCollector {
    suspend fun handleNetworkState(state: Any?): Any? =
        throw IllegalStateException("NetworkStateCollector.handleNetworkState not written")
}
