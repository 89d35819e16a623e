/*
 * Holds several effects that the navigation host launches in a coroutine. kind selects the effect,
 * and each effect casts the four generic fields to the types it expects, so the constructor used
 * must match the kind. Kind 0 acts on a pending group call and kind 1 on authentication. Kinds 3
 * and 4 start collectors that link a call session to the call view model, and any other kind
 * routes an incoming call offer.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.call.state.NameResolver
import app.call2.CallViewModel
import app.call2.EventFlowCollector
import app.call2.StateFlowCollector
import app.call3.AcceptState
import app.call3.CallStateStore
import app.messaging.GroupCallRepository
import app.calls.PendingGroupCall
import app.chat.store.SecureDatabase
import app.coroutines.CoroutineBlock
import app.calls.AppCore
import app.messaging.CallSignaling
import app.ui.NavBuilderLambda
import app.data.AuthRepository
import room.LiveRoomClient
import app.webrtc.session.WebRtcSessionManager
import com.cyvofen.govchat.core.model.AuthState
import com.cyvofen.govchat.core.model.CallFlowState
import groupcall.GroupCallViewModel
import groupcall.WaitingCallInfo
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Effects launched from the navigation host; [kind] selects which one runs.
class IncomingCallCoroutine(
	private val subject: Any?,
	private val target: Any?,
	private val owner: Any?,
	private val payload: Any?,
	private val kind: Int
) : suspend (CoroutineScope) -> Unit {

	/**
	 * Leaves subject null; only kinds 3 and 4 never read it, so this constructor fits those.
	 */
	constructor(target: Any?, owner: Any?, payload: Any?, kind: Int) : this(null, target, owner, payload, kind)

	/**
	 * Used for kind 6, which falls to the else branch: navigationEnabled becomes subject,
	 * navigator becomes target, callViewModel becomes owner and navigationSuppressed becomes
	 * payload.
	 */
	constructor(
		callViewModel: CallViewModel,
		navigator: NavHostController,
		navigationEnabled: State<Boolean>,
		navigationSuppressed: MutableState<Boolean>
	) : this(navigationEnabled, navigator, callViewModel, navigationSuppressed, 6)

	/**
	 * Kind 1: authState is read as subject and authViewModel as owner; repository is never read.
	 * The trailing continuation is the compiled lambda's slot and is not kept.
	 */
	constructor(
		repository: AuthRepository,
		authViewModel: AuthViewModel,
		authState: State<AuthState>,
		navigator: NavHostController,
		continuation: kotlin.coroutines.Continuation<*>? = null
	) : this(authState, navigator, authViewModel, repository, 1)

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		when (kind) {
			0 -> {
				// The state is read once per run, so nothing happens while no call is pending.
				val call = (subject as State<PendingGroupCall?>).value
				if (call != null) {
					val video = call.video
					val groupName = call.groupName
					val groupId = call.groupId
					val navigator = target as NavHostController
					val appContext = owner as Context
					val repo = payload as GroupCallRepository
					// Keep the pending call until the database is open
					if (SecureDatabase.isOpen()) {
						// An incoming call only opens the incoming screen, whereas an outgoing one
						// is first started through AppCore and then its call screen opens.
						if (call.incoming) {
							navigator.navigate(
								"incoming_group_call/$groupId/${URLEncoder.encode(groupName, "UTF-8")}/$video",
								NavBuilderLambda(19)
							)
						} else {
							AppCore.startGroupCall(appContext.applicationContext as android.app.Application, groupId, groupName, video)
							navigator.navigate(
								"group_call/$groupId/${URLEncoder.encode(groupName, "UTF-8")}/false/$video",
								NavBuilderLambda(20)
							)
						}
						// Clearing the pending call after either navigation stops the same call
						// from being handled again the next time this effect runs.
						repo.pendingCall.value = null
					}
				}
			}
			1 -> {
				// Any state other than Authenticated does nothing. When authenticated,
				// onAuthenticated receives a NavAction of kind 19 built on the navigator.
				if ((subject as State<AuthState>).value is AuthState.Authenticated) {
					val authViewModel = owner as AuthViewModel
					val navigator = target as v8.x_2
					authViewModel.onAuthenticated(NavAction(navigator, 19))
				}
			}
			3 -> {
				val ses = target as WebRtcSessionManager
				val vm = owner as CallViewModel
				// All five collectors are launched in the caller's scope, so they run side by side
				// and stop when that scope is cancelled. The CoroutineBlock of kind 8 also
				// receives payload as a String.
				scope.launch(block = StateFlowCollector(ses, vm, 0))
				scope.launch(block = StateFlowCollector(ses, vm, 1))
				scope.launch(block = StateFlowCollector(ses, vm, 2))
				scope.launch(block = CoroutineBlock(ses, payload as String, vm, 8))
				scope.launch(block = StateFlowCollector(ses, vm, 3))
			}
			4 -> {
				val ses = target as LiveRoomClient
				val vm = owner as CallViewModel
				// This has the same shape as kind 3, but for a LiveRoomClient, using
				// EventFlowCollector and a CoroutineBlock of kind 10.
				scope.launch(block = EventFlowCollector(ses, vm, 0))
				scope.launch(block = EventFlowCollector(ses, vm, 1))
				scope.launch(block = EventFlowCollector(ses, vm, 2))
				scope.launch(block = CoroutineBlock(ses, payload as String, vm, 10))
				scope.launch(block = EventFlowCollector(ses, vm, 3))
			}
			else -> {
				val navigator = target as NavHostController
				// Routing happens only when navigation is enabled, navigation is not suppressed
				// and the secure database is open; otherwise the effect ends without acting.
				if ((subject as State<Boolean>).value &&
					!(payload as MutableState<Boolean>).value &&
					SecureDatabase.isOpen()
				) {
					// The offer stored in the view model wins and the signaling's current offer is
					// the fallback. With neither, nothing happens.
					val offer = (owner as CallViewModel).storedIncomingOffer ?: CallSignaling.getCurrentOffer()
					if (offer != null) {
						// The checks run in order: a set group call id first, then an accepted
						// state or an ACTIVE call flow, and only then the incoming screen.
						if (GroupCallViewModel.callId.value != null) {
							// Already in a call: show the waiting call bar instead of navigating
							var callerName: String
							try {
								// If the name lookup throws, the raw sender id is shown instead.
								callerName = NameResolver.resolveName(offer.senderId)
							} catch (e: Exception) {
								callerName = offer.senderId
							}
							GroupCallViewModel.callEvents.tryEmit(
								WaitingCallInfo(false, offer.senderId, callerName, "", offer.isVideoCall)
							)
						} else if (CallStateStore.acceptState == AcceptState.ACCEPT || (owner as CallViewModel).callFlow.value == CallFlowState.ACTIVE) {
							// In a call: stay on its screen, whose bar shows a waiting call. Avoid a redundant navigation to the screen already shown
							val currentRoute = navigator.currentBackStackEntry?.destination?.route
							if (currentRoute != "call_active") {
								navigator.navigate("call_active", NavBuilderLambda(17))
							}
						} else {
							// Example: sender u1 with a video offer opens call_incoming/u1/true.
							navigator.navigate(
								"call_incoming/" + offer.senderId + "/" + offer.isVideoCall,
								NavBuilderLambda(18)
							)
						}
					}
				}
			}
		}
	}
}
