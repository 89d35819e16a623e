// Library copies split from src/main/java/app/ui/compose/CallFlowCollector.kt: kinds 0, 1, 3, 4, 5
// (0: Compose interaction tracking for an indication; 1: a collectLatest-style restart of the
// previous job; 3: LiveKit SDK sending UpdateLocalAudioTrack with audio features; 4: a predictive
// back event handed to a navigation back-stack state; 5: a Compose state updated from a stored
// predicate); the real library does this work, so they are not built. No app code constructs
// these kinds (CoroutineBlock builds only kinds 2 and 6).
// The `when` arms below are moved verbatim from CallFlowCollector.emit(value), where
// state, scope, viewModel and branch are the collector's fields. Imports only kind 3 used:
import livekit.LivekitRtc.SignalRequest
import livekit.LivekitRtc.UpdateLocalAudioTrack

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
