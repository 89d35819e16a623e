// Kinds split from src/main/java/app/ui/error/GroupActionContinuation.kt: 5, 6 (with the constructor that
// builds it), 7, 8 and 10. No code constructs these kinds (no class, under this name or another, is built with their
// arguments), and they call members that no class has: HomeViewModel has no resetState() and its events flow is a
// read-only flow of String;
// GroupCallViewModel has no updateParticipants() (its init collects the session's participants itself);
// WaitingCallInfo has no participants; CallEvents, CallEventSink, GroupCallEventCollector, FrameClocks,
// FrameCallback, FrameAction, FlowBindings, ValueCollector, BindingTarget, EventSource and EventTarget exist
// nowhere. They may be library lambdas merged into this class under guessed names (kinds 9 and 11+ were).
// Nothing shows what these classes are, so they are not built; the lines are kept here as they stood.
package app.ui.error

import groupcall.WaitingCallInfo
import app.common.FlowBindings
import app.common.ValueCollector
import app.frames.FrameCallback
import app.frames.FrameClocks
import app.groupcall.GroupCallEventCollector
import groupcall.GroupCallViewModel
import app.home.HomeEvent
import app.home.HomeViewModel
import app.input.FrameAction
import app.messaging.CallEventSink
import app.messaging.CallEvents
import app.ui.state.BindingTarget
import app.ui.state.EventSource
import app.ui.state.EventTarget
import kotlin.coroutines.coroutineContext

// Secondary constructor of GroupActionContinuation, as it stood:
	constructor(viewModel: GroupCallViewModel, completion: Continuation<Any?>?) : this(null, viewModel, completion, 6)

// when (caseIndex) arms, as they stood in GroupActionContinuation.invoke:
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
			10 -> {
				FlowBindings.bind(firstArg as BindingTarget, secondArg as CallEventSink)
			}
