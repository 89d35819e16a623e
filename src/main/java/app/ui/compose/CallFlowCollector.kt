/*
 * Handles call information emitted by a flow, and the kind number decides both the payload type
 * and what the three constructor values are cast to. Kind 2 joins an ad hoc call, opens its screen
 * and resets the call flow to idle. The remaining kind routes a group call announcement to one of
 * four places: a background incoming call, a waiting call beside an active one, an event for a
 * running group call, or the incoming call screen.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.cyvofen.govchat.ui.common.UIStateTracker
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO
import app.calls.AppCore
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.NavBuilderLambda
import app.call.state.NameResolver
import app.call2.CallStateCoroutine
import app.call2.CallViewModel
import app.call2.WaitingGroupCall
import groupcall.WaitingCallInfo
import app.call3.CallStateStore
import app.security2.SessionManager
import groupcall.GroupCallViewModel
import audio.CallAudioManager
import kotlin.jvm.internal.Ref

/**
 * The fields change role by kind: for kind 2, state is the group call view model, scope the
 * NavController and viewModel the CallViewModel; otherwise state is the NavController, scope the
 * CallViewModel and viewModel holds the flow state.
 */
class CallFlowCollector(
	val state: Any,
	val scope: Any,
	val viewModel: Any,
	val branch: Int,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (branch) {
			// Kinds 0, 1, 3, 4 and 5 were library copies, split to
			// pending/app/ui/compose/CallFlowCollectorLibraryCopies.kt; no app code builds them.
			0, 1, 3, 4, 5 -> throw IllegalStateException("CallFlowCollector kind $branch is not built")
			2 -> {
				val dto = value as AdhocCallInfoDTO
				(state as GroupCallViewModel).joinAdhocCall(dto)
				val navController = scope as NavController
				// For adhocId 42 with video on, the route is
				// group_call/42/Appel+de+groupe/false/true, because URL encoding turns the title's
				// spaces into plus signs.
				navController.navigate(("group_call" + "/" + dto.adhocId) + "/" + URLEncoder.encode("Appel de groupe", "UTF-8") + "/" + "false" + "/" + dto.isVideo, NavBuilderLambda(20))
				(viewModel as CallViewModel)._callFlow.value = CallFlowState.IDLE
			}
			else -> {
				val dto = value as GroupCallInfoDTO
				val navController = state as NavController
				// Stays empty when there are no participants or when name lookup throws.
				var callerName = ""
				val groupId = dto.groupId
				val isVideo = dto.isVideo
				val currentUserId = SessionManager.userId
				val participants = dto.participants
				// Ignore calls whose only participant is the current user.
				val shouldInclude = !(participants.size == 1 && participants.contains(currentUserId))
				if (shouldInclude) {
					val context = navController.context
					val currentRoute = navController.currentBackStackEntry?.destination?.route
					// Both prefixes are tested because incoming_group_call does not start with
					// group_call, and while either screen is showing the announcement is dropped.
					val inGroupCall = if (currentRoute != null) { currentRoute.startsWith("group_call") } else { false }
					val inIncomingGroupCall = if (currentRoute != null) { currentRoute.startsWith("incoming_group_call") } else { false }
					if (!inGroupCall && !inIncomingGroupCall) {
						val defaultGroupName = "Groupe"
						// Any exception from resolution falls back to the fixed default name.
						val groupName = try {
                                        NameResolver.resolveName(dto.groupId)
                                    } catch (_: Exception) {
                                        defaultGroupName
                                    }
						val encodedGroupName = URLEncoder.encode(groupName, "UTF-8")
						val video = dto.isVideo
						callerName =
								try {
									if (dto.participants.isNotEmpty()) { NameResolver.resolveName(dto.participants.first()) }
									else { callerName }
								} catch (_: Exception) {
									callerName
								}
						val inForeground = UIStateTracker.isAppInForeground()
						// No navigation is attempted in the background; the call is stored and
						// started from the context instead.
						if (!inForeground) {
							CallStateStore.setGroupCall(dto.groupId, groupName, callerName, video)
							AppCore.startGroupIncoming(context, dto.groupId, groupName, callerName, video)
						} else {
							// Only ACTIVE and OUTGOING count as being in a call, and any other
							// state falls through to the group-call checks.
							val inCall = listOf(CallFlowState.ACTIVE, CallFlowState.OUTGOING).contains((viewModel as l2.v2_2<*>).value as CallFlowState)
							if (inCall) {
								// Already in a call: keep the new group call as a waiting call.
								val callViewModel = scope as CallViewModel
								callViewModel.mutableCallerName.value = WaitingGroupCall(dto.groupId, groupName, callerName, video)
                                CallAudioManager.providerFactory.getInstance(callViewModel.getApplication()).playWaitingTone()
								callViewModel.vibrate()
								// Cancelling first keeps a single cleanupJob (the waiting call's ring and
								// vibration every 3 s) per view model.
								callViewModel.cleanupJob?.cancel()
								callViewModel.cleanupJob = callViewModel.viewModelScope.launch { CallStateCoroutine(callViewModel).resetCallerNameWhileSet() }
							} else {
								// A non-null callId means a group call is already running, so the
								// announcement becomes a waiting-call event rather than a new
								// screen.
								if (GroupCallViewModel.callId.value != null) {
									val event = WaitingCallInfo(true, dto.groupId, groupName, callerName, video)
									GroupCallViewModel.callEvents.tryEmit(event)
								} else {
									AppCore.startGroupIncoming(context, dto.groupId, groupName, callerName, video)
									// For example, group g1 named Équipe A with video gives
									// incoming_group_call/g1/%C3%89quipe+A/true.
									navController.navigate(("incoming_group_call" + "/" + dto.groupId) + "/" + encodedGroupName + "/" + video, NavBuilderLambda(19))
								}
							}
						}
					}
				}
			}
		}
	}
}
