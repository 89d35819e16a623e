/*
 * Toggles call controls from a CallViewModel. Each branch flips one flag in the UI state first,
 * then, only when a call handler exists, reads the flipped value back and applies it to the
 * WebRtcSessionManager. Reading after the update keeps the device state in step with what the UI
 * shows. The handler is cast to WebRtcSessionManager, so any other handler type throws.
 */
package app.call.actions

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.webrtc.session.RenegotiationCoroutine
import app.webrtc.session.WebRtcSessionManager
import app.messaging.WebSocketManager2
import app.call2.CallViewModel

/**
 * Each kind expects its own receiver type, and a mismatched receiver throws ClassCastException on
 * the cast. Kinds 0, 1, 5 and the fallback were library copies (now in pending/) and throw here;
 * all others return Unit.
 */
class CallControlAction(val kind: Int, val receiver: Any?) : oj.a_2 {
    override fun invoke(): Any? {
        when(kind) {
            // Kinds 0, 1, 5 and the fallback were library copies, split to
            // pending/app/call/actions/CallControlActionLibraryCopies.kt; no app code builds them.
            0, 1, 5 -> throw IllegalStateException("CallControlAction kind $kind is not built")
            2 -> {
                val vm = receiver as CallViewModel
                vm.mutableUiState.update {
                    it.copy(isMuted = !it.isMuted)
                }

                // Muting disables the local audio track and mutes the system microphone. Errors
                // from the audio manager are ignored, so the track change still stands.
                vm.callHandler?.let { session ->
                    val shouldMute = vm.mutableUiState.value.isMuted
                    val enabled = !shouldMute
                    val manager = session as WebRtcSessionManager
                    manager.localAudioTrack?.setEnabled(enabled)
                    val handler = manager.audioHandler
                    try {
                        handler.audioManager.setMicrophoneMute(shouldMute)
                    } catch (e: Exception) {}
                }
            }
            3 -> {
                val vm = receiver as CallViewModel
                vm.mutableUiState.update { it.copy(isLocalVideoEnabled = !it.isLocalVideoEnabled) }
                vm.callHandler?.let { session ->
                    val nextRequested = vm.mutableUiState.value.isLocalVideoEnabled
                    val manager = session as WebRtcSessionManager
                    // Nothing is sent or renegotiated when the manager already holds the requested
                    // value, so a toggle that lands on the same state does no work.
                    if (manager.videoRequested != nextRequested) {
                        manager.videoRequested = nextRequested
                        manager.updateVideoCapture(nextRequested)
                        manager.targetId?.let {
                            // Reading the lateinit client fails fast when signaling was never set up.
                            manager.signalingClient
                            // The camera state is sent only to a non-null, non-blank target id,
                            // while the renegotiation below is launched whatever the target.
                            if (!it.isBlank())
                                WebSocketManager2.sendSignal(it, SignalType.CAMERA_STATE.value, nextRequested.toString(), false)
                        }
                        manager.scope.launch(block = RenegotiationCoroutine(manager, nextRequested, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                }
            }
            4 -> {
                val vm = receiver as CallViewModel
                vm.mutableUiState.update { it.copy(isSpeakerOn = !it.isSpeakerOn) }
                vm.callHandler?.let { session ->
                    val speakerRequested = vm.mutableUiState.value.isSpeakerOn
                    val handler = (session as WebRtcSessionManager).audioHandler
                    // Only the requested speaker state is passed on, and the audio handler decides
                    // what to do with it.
                    handler.setSpeakerRequested(speakerRequested)
                }
            }
            else -> throw IllegalStateException("CallControlAction kind $kind is not built")
        }
        return Unit
    }
}
