package groupcall

/**
 * What the LiveKit session reports on LiveKitSessionManager.errorEvents. GroupCallViewModel turns
 * each frame into a toast (shown only with LiveKitConfig.ENABLE_DETAILED_LOGS on), and these are the
 * shapes its mapping reads: six frames nested in the frame type itself, TrackReady and
 * serverUnreachable. A ConnectionError gives no toast.
 */
sealed class LiveKitUiFrame<T> {
    /** The room is connected. */
    inner class Connected : LiveKitUiFrame<T>()

    /** The session runs online through the server at [data]'s websocketUrl. */
    inner class ConnectedMode(val data: ServerEndpoint) : LiveKitUiFrame<T>()

    /** Media goes through the SFU. */
    inner class UseSfu : LiveKitUiFrame<T>()

    /** The call switched to peer-to-peer; [data] tells the video status. */
    inner class SwitchedToP2P(val data: MediaStatus) : LiveKitUiFrame<T>()

    inner class Warning : LiveKitUiFrame<T>()

    inner class ConnectionError : LiveKitUiFrame<T>()

    /** The server a ConnectedMode frame names. */
    class ServerEndpoint(val websocketUrl: String)

    /** The media state a SwitchedToP2P frame carries. */
    class MediaStatus(val videoStatus: String)
}

/** A track is ready; [data] names it. */
class TrackReady(val data: String) : LiveKitUiFrame<String>()

/** The LiveKit server could not be reached (a network problem). */
object serverUnreachable : LiveKitUiFrame<Unit>()
