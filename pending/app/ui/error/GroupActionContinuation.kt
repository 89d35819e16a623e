package app.ui.error

import android.content.Context
import app.actions.CallbackTask
import app.callbacks.GestureCallbacks
import groupcall.WaitingCallInfo
import app.chat.RemoveGroupMemberAction
import app.collectors.StateCollector
import app.common.FlowBindings
import app.common.ScopedAction
import app.common.SuspendTask
import app.common.ValueCollector
import app.error.ErrorReporter
import app.frames.FrameCallback
import app.frames.FrameClocks
import app.gesture.GestureScope
import app.group.GroupDetailsViewModel
import app.group.GroupRepository
import app.groupcall.GroupCallEventCollector
import groupcall.GroupCallViewModel
import app.home.HomeEvent
import app.home.HomeViewModel
import app.input.FrameAction
import app.input.InputScopes
import app.messaging.AdhocCallRepo
import app.messaging.CallEventSink
import app.messaging.CallEvents
import app.ui.compose.ErrorViewModelState
import app.ui.state.BindingTarget
import app.ui.state.BlinkState
import app.ui.state.EventSource
import app.ui.state.EventTarget
import com.cyvofen.govchat.core.services.CallService
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several screens; [caseIndex] selects the action and
 * [firstArg] / [secondArg] carry its inputs.
 */
class GroupActionContinuation(
	var firstArg: Any?,
	val secondArg: Any?,
	completion: Continuation<Any?>?,
	val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

	constructor(viewModel: GroupCallViewModel, completion: Continuation<Any?>?) : this(null, viewModel, completion, 6)

	override suspend fun invoke(p1: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				ErrorReporter.errorEventsFlow.collect(StateCollector(12, firstArg as Context, secondArg as ErrorViewModelState))
			}
			1 -> {
				try {
					AdhocCallRepo.declineCall(firstArg as String)
				} catch (e: Exception) {
					LogUtils.logFailure("ADHOC_DECLINE: erreur envoi serveur: ", e.message, "CallService")
				}
				(secondArg as CallService).stopSelf()
			}
			2 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val groupId = viewModel.groupId
					withContext(Dispatchers.IO, SuspendTask(secondArg as List<*>, groupId, null, 23))
				} catch (e: Exception) {
					LogUtils.logFailure("Erreur ajout membre: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, error = "Erreur lors de l'ajout") }
				}
			}
			3 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val left = GroupRepository.leaveGroup(viewModel.groupId)
					if (!left) {
						return
					}
					val main: MainCoroutineDispatcher = Dispatchers.Main
					withContext(main, CallbackTask(secondArg, null, 9))
				} catch (e: Exception) {
					LogUtils.logFailure("Erreur quitter groupe: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, error = "Erreur lors de la sortie du groupe") }
				}
			}
			4 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val groupId = viewModel.groupId
					withContext(Dispatchers.IO, RemoveGroupMemberAction(secondArg as String, groupId, null, 3))
				} catch (e: Exception) {
					LogUtils.logFailure("Erreur retrait membre: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, error = "Erreur lors du retrait") }
				}
			}
			5 -> {
				val viewModel = firstArg as HomeViewModel
				viewModel.resetState()
				viewModel.events.emit(secondArg as HomeEvent)
			}
			6 -> {
				// The receiver scope is handed to the collector so it can launch work in it.
				CallEvents.events.collect(GroupCallEventCollector(secondArg as GroupCallViewModel, p1))
			}
			7 -> {
				val viewModel = firstArg as GroupCallViewModel
				viewModel.updateParticipants((secondArg as WaitingCallInfo).participants)
			}
			8 -> {
				FrameClocks.clockOf(coroutineContext).awaitFrame(FrameCallback(0, FrameAction(4)))
				val flow = (firstArg as EventSource).eventFlow() ?: return
				flow.collect(ValueCollector(secondArg as EventTarget, 7))
			}
			9 -> {
				val blinkState = secondArg as BlinkState
				(firstArg as Job?)?.cancelAndJoin()
				try {
					blinkState.alpha.setValue(1.0f)
					if (!blinkState.blinking) {
						awaitCancellation()
					}
					// Toggle visibility every 500 ms until cancelled.
					delay(500L)
					while (true) {
						blinkState.alpha.setValue(0.0f)
						delay(500L)
						blinkState.alpha.setValue(1.0f)
						delay(500L)
					}
				} finally {
					blinkState.alpha.setValue(0.0f)
				}
			}
			10 -> {
				FlowBindings.bind(firstArg as BindingTarget, secondArg as CallEventSink)
			}
			else -> {
				InputScopes.runScoped(firstArg as GestureScope, ScopedAction(secondArg as GestureCallbacks, 28))
			}
		}
	}
}
