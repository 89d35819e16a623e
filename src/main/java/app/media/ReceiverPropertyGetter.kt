package app.media

/**
 * Bound getter that reads the connection state from [receiver].
 */
class ReceiverPropertyGetter(private val receiver: PeerConnectionStateProvider) {
    /**
     * The state is read anew on every call; nothing is cached between reads.
     */
    fun get(): Any? = receiver.getPeerConnectionState()
}
