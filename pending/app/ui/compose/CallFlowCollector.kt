@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chat.store.AppState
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
import app.navigation.RouteOptions
import livekit.LivekitRtc.SignalRequest
import livekit.LivekitRtc.UpdateLocalAudioTrack
import app.call.state.NameResolver
import app.call2.CallStateCoroutine
import app.call2.CallViewModel
import groupcall.WaitingCallInfo
import app.call3.CallStateStore
import app.security2.SessionManager
import groupcall.IncomingCallManager
import groupcall.IncomingGroupCallEvent
import v8.NavBackStackEntryCallback
import audio.CallAudioManager
import kotlin.jvm.internal.Ref

/**
 * One collector serves several flows, and branch decides what state, scope and viewModel must be.
 * A mismatched pairing fails with ClassCastException at the cast.
 */
class CallFlowCollector(
	val state: Any,
	val scope: Any,
	val viewModel: Any,
	val branch: Int,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (branch) {
			0 -> {
				val interaction = value as Interaction
				// Each end event removes its matching start, so the list holds only interactions
				// still in progress and the last one is the newest.
				val list = state as ArrayList<Interaction>
				when (interaction) {
					is HoverInteraction.Enter -> list.add(interaction)
					is HoverInteraction.Exit -> list.remove(interaction.enter)
					is FocusInteraction.Focus -> list.add(interaction)
					is FocusInteraction.Unfocus -> list.remove(interaction.focus)
					is PressInteraction.Press -> list.add(interaction)
					is PressInteraction.Release -> list.remove(interaction.press)
					is PressInteraction.Cancel -> list.remove(interaction.press)
				}
				val target = list.lastOrNull()
				val coroutineScope = scope as CoroutineScope
				// target is null when nothing is in progress, and a new coroutine is launched for
				// every emission.
				coroutineScope.launch(block = fi.o1_2(viewModel as v1_2, target, null, 7) as suspend CoroutineScope.() -> Unit)
			}
			1 -> {
				val jobRef = state as Ref.ObjectRef<Job?>
				val coroutineScope = scope as CoroutineScope
				val previousJob = jobRef.element
				// Cancel the running job and wait for it to finish before starting the next one.
				if (previousJob != null) {
					previousJob.cancel(i2.c_2())
					previousJob.join()
				}
				// Because the previous job has been joined, at most one job runs at a time.
				// UNDISPATCHED starts it on the current thread up to its first suspension.
				jobRef.element = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = a4.o2_2(viewModel as Function2<*, *, *>, value, coroutineScope, null, 26) as suspend CoroutineScope.() -> Unit)
			}
			2 -> {
				val dto = value as AdhocCallInfoDTO
				(state as IncomingCallManager).onAdhocCall(dto)
				val navController = scope as NavController
				// With adhocId 42 and video on, the route is
				// group_call/42/Appel+de+groupe/false/true. URLEncoder turns spaces into '+'.
				navController.navigate(("group_call" + "/" + dto.adhocId) + "/" + URLEncoder.encode("Appel de groupe", "UTF-8") + "/" + "false" + "/" + dto.isVideo, RouteOptions(14))
				(viewModel as CallViewModel).callFlowState.value = CallFlowState.IDLE
			}
			3 -> {
				val features = value as Set<hk.s6_2>
				val engine = (state as li.v_2).z
				val trackSid = ((scope as Ref.ObjectRef<*>).element as ni.l_2).c
				val options = viewModel as li.c_2
				val extraFeatures = LinkedHashSet<hk.s6_2>()
				// Incoming features come first in the union, and a feature already present is not
				// added twice.
				if (!options.W) {
					extraFeatures.add(hk.s6_2.TF_NO_DTX)
				}
				if (options.a0) {
					extraFeatures.add(hk.s6_2.TF_PRECONNECT_BUFFER)
				}
				val allFeatures = features + extraFeatures
				val signalClient = engine.a
				val audioTrackBuilder = UpdateLocalAudioTrack.newBuilder()
				audioTrackBuilder.setTrackSid(trackSid)
				audioTrackBuilder.addAllFeatures(allFeatures)
				val audioTrack = audioTrackBuilder.build()
				val requestBuilder = SignalRequest.newBuilder()
				requestBuilder.setUpdateAudioTrack(audioTrack)
				signalClient.q(requestBuilder.build())
			}
			4 -> {
				val backEvent = value as f.a_2
				// Nothing happens unless the observed list holds at least two entries.
				if (((state as l2.a1_2<*>).value as List<*>).size > 1) {
					(scope as l2.a1_2<Any?>).value = true
					(viewModel as l2.f1_2).h(backEvent.c)
				}
			}
			5 -> {
				val booleanValue = value as Boolean
				val holder = scope as z0.q1_2
				val target = state as l2.q1_2
				// A false emission sets false without calling the stored predicate.
				target.setValue(if (booleanValue) ((viewModel as l2.a1_2<*>).value as (Any?, Any?) -> Boolean).invoke(holder.a.g(), holder.d.getValue()) else false)
			}
			else -> {
				val dto = value as GroupCallInfoDTO
				val navController = state as NavController
				var callerName = ""
				val groupId = dto.groupId
				val isVideo = dto.isVideo
				val currentUserId = SessionManager.currentUserId
				val participants = dto.participants
				// Ignore calls whose only participant is the current user.
				val shouldInclude = !(participants.size == 1 && participants.contains(currentUserId))
				if (shouldInclude) {
					val context = navController.context
					val currentRoute = navController.currentBackStackEntry?.destination?.route
					// A null route counts as neither screen. Any route starting with either
					// prefix, including its arguments, drops the new call.
					val inGroupCall = if (currentRoute != null) { currentRoute.startsWith("group_call") } else { false }
					val inIncomingGroupCall = if (currentRoute != null) { currentRoute.startsWith("incoming_group_call") } else { false }
					if (!inGroupCall && !inIncomingGroupCall) {
						val defaultGroupName = "Groupe"
						// A failed name lookup falls back to the default name instead of dropping
						// the call.
						val groupName = try {
                                        NameResolver.resolveName(dto.groupId)
                                    } catch (_: Exception) {
                                        defaultGroupName
                                    }
						val encodedGroupName = URLEncoder.encode(groupName, "UTF-8")
						val video = dto.isVideo
						// callerName stays empty when there are no participants or the lookup
						// throws.
						callerName =
								try {
									if (dto.participants.isNotEmpty()) { NameResolver.resolveName(dto.participants.first()) }
									else { callerName }
								} catch (_: Exception) {
									callerName
								}
						val inForeground = AppState.isInForeground()
						if (!inForeground) {
							// The pending call is stored before the incoming-call UI is shown.
							CallStateStore.savePendingGroupCall(dto.groupId, groupName, callerName, video)
							AppCore.showIncomingGroupCall(context, dto.groupId, groupName, callerName, video)
						} else {
							// Only ACTIVE and OUTGOING count as busy. Every other state goes to
							// the normal incoming path.
							val inCall = listOf(CallFlowState.ACTIVE, CallFlowState.OUTGOING).contains((viewModel as l2.v2_2<*>).value as CallFlowState)
							if (inCall) {
								// Already in a call: keep the new group call as a waiting call.
								val callViewModel = scope as CallViewModel
								callViewModel.waitingGroupCall.value = WaitingCallInfo(dto.groupId, groupName, callerName, video)
                                CallAudioManager.getInstance(callViewModel.getContext()).playWaitingTone()
								callViewModel.onWaitingCallReceived()
								// Cancelling first keeps a single waitingCallJob per view model.
								callViewModel.waitingCallJob?.cancel()
								callViewModel.waitingCallJob = callViewModel.viewModelScope.launch(block = CallStateCoroutine(callViewModel, null, 15) as suspend CoroutineScope.() -> Unit)
							} else {
								if (IncomingCallManager.activeCall.value != null) {
									val event = IncomingGroupCallEvent(true, dto.groupId, groupName, callerName, video)
									// tryEmit does not suspend and returns false, dropping the
									// event, when the flow cannot take it right away.
									IncomingCallManager.incomingCallEvents.tryEmit(event)
								} else {
									AppCore.showIncomingGroupCall(context, dto.groupId, groupName, callerName, video)
									// With groupId 7, name "Team A" and video off, the route is
									// incoming_group_call/7/Team+A/false.
									navController.navigate(("incoming_group_call" + "/" + dto.groupId) + "/" + encodedGroupName + "/" + video, NavBackStackEntryCallback(22))
								}
							}
						}
					}
				}
			}
		}
	}
}
