/*
 * Switches the camera of the active WebRTC session and toggles its idleFlow flag; without a
 * session nothing happens.
 */
package app.call

import app.call2.CallViewModel
import app.webrtc.session.WebRtcSessionManager

class SwitchCameraAction(
    val viewModel: CallViewModel
) : () -> Unit {
    public override fun invoke() {
        val session = viewModel.callHandler
        if (session != null) {
            val sessionManager = session as WebRtcSessionManager
            val capturer = sessionManager.videoCapturer
            // With no capturer, the flag below is still toggled.
            capturer?.switchCamera(null)
            val stateFlow = sessionManager.idleFlow
            stateFlow.value = !stateFlow.value
        }
    }
}
