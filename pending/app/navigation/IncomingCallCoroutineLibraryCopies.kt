// Library copies split from src/main/java/app/navigation/IncomingCallCoroutine.kt: kinds 2, 5 (2: LiveKit SDK's
// publish step, codec preferences on the transceiver then renegotiation; 5: Compose foundation's text-selection
// pointer handling, constructed only by the library copy app/chat2/SuspendPointerHandler.java); the real library
// does this work, so they are not built. No app code constructs these kinds.
package app.navigation

import app.rtc.codec.CodecPreferences
import app.rtc.media.ParticipantManager
import app.rtc.media.TrackInfo
import app.rtc.publish.PublishedTrack
import livekit.org.webrtc.RtpTransceiver
import app.ui.anim.AnimationState
import app.ui.effects.EffectTask
import app.ui.gesture.GestureState
import app.ui.layout.LayoutNodeState
import app.ui.layout.LayoutUpdateTask
import kotlinx.coroutines.CoroutineStart

// when (kind) { ... } arms of IncomingCallCoroutine.invoke:
			2 -> {
				val transceiver = subject as RtpTransceiver
				val codec = (target as TrackInfo).codec
				val manager = owner as ParticipantManager
				// Preferences are applied before negotiation is requested so the next negotiation
				// uses them.
				CodecPreferences.apply(transceiver, codec, manager.codecCapabilities)
				(payload as PublishedTrack).sender = transceiver.sender
				manager.negotiator.requestNegotiation()
			}
			5 -> {
				// UNDISPATCHED runs both tasks on the current thread up to their first suspension
				// before invoke returns.
				val start = CoroutineStart.UNDISPATCHED
				val gestureState = target as GestureState
				scope.launch(start = start, block = LayoutUpdateTask(gestureState, owner as LayoutNodeState, null, 0))
				scope.launch(start = start, block = EffectTask(gestureState, payload as AnimationState, null, 29))
			}
