/*
 * Runs one of two actions on a PeerConnectionHolder as a suspend block: mode 0 sets isClosed and
 * then calls h on the peer connection, and any other mode checks the connection state.
 */
package app.chat3

import kotlinx.coroutines.CoroutineScope
import livekit.org.webrtc.PeerConnection

internal class ConnectedStateLambda(holder: PeerConnectionHolder, mode: Int) : suspend (CoroutineScope) -> Any {
    private val mode: Int
    private val holder: PeerConnectionHolder

    override suspend fun invoke(scope: CoroutineScope): Any {
        when (this.mode) {
            0 -> {
                this.holder.isClosed.set(true)
                this.holder.peerConnection.h()
            }
            else -> {
                // Identity comparison is enough because enum constants are singletons, and the
                // Boolean comes back boxed as Any.
                return (this.holder.peerConnection.connectionState() === PeerConnection.PeerConnectionState.CONNECTED)
            }
        }
        return Unit
    }

    init {
        this.holder = holder
        this.mode = mode
    }
}
