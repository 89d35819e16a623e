// Library copies split from src/main/java/app/gesture/MultiFlowCollector.kt: kinds 0, 2, 3, 4, 5, 6, 8, 9, 10, 11 (Compose foundation: the text-selection magnifier's animated position, the hover, press and focus/hover/press interaction trackers of collectIsHoveredAsState and the default indication; Compose material ripple effects; WorkManager's constraints tracking listener; the LiveKit SDK's local audio track state and feature flows); the real library does this work, so they are not built. No app code constructs these kinds (kinds 8-10 are named only by app/rtc/media/StateFlowMapper.java, a copy of a LiveKit SDK flow map whose owner types ni.SignalSession/StateHolder/FlowHolder exist nowhere and which nothing constructs).
package app.gesture

import animation.TrackRepository
import app.calls.AudioFeature
import app.ui.compose.FlowViewModel
import app.work.WorkTagHandler
import app.work.WorkUpdate
import app.work.dao.WorkTag
import audio.AudioController
import audio.AudioSettings
import audio.AudioState
import collection.EventList
import geometry.PackedOffset
import graphics.ColorValue
import indicator.InteractionIndicatorNode
import input.FocusGained
import input.FocusLost
import input.HoverEnter
import input.HoverExit
import input.InputEvent
import input.PressCancel
import input.PressEnd
import input.PressEvent
import input.PressStart
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import node.NodeUtils
import ripple.EffectAlpha
import ripple.EffectContainers
import ripple.PressEffect
import ripple.PressEffectNode
import ripple.RippleEffectNode
import ripple.StateLayer

// These arms stood in MultiFlowCollector.emit(value): `when (kind)`, with target and state the collector's fields.
      0 -> {
        // Kind 0 animates to a new offset from the current one only when the check below sees a
        // change. Otherwise, including when either offset is unspecified, the repository snaps
        // straight to the new value.
        val sender = (value as PackedOffset).packedValue
        val outer = target as TrackRepository
        val current = (outer.current() as PackedOffset).packedValue
        // Both offsets must be specified (not the packed "unspecified" marker) and differ in their low 32 bits
        val changed = (current and 0x7fffffff7fffffffL) != 0x7FC000007FC00000L &&
          (sender and 0x7fffffff7fffffffL) != 0x7FC000007FC00000L &&
          Float.fromBits(((outer.current() as PackedOffset).packedValue and 0xffffffffL).toInt()) != Float.fromBits((sender and 0xffffffffL).toInt())
        // The animation runs in a new coroutine launched on state, so emit returns without waiting
        // for it to finish.
        if (changed) {
          (state as CoroutineScope).launch(block = ChatPermissions(outer, sender, null, 0) as suspend CoroutineScope.() -> Unit)
        } else {
          outer.snapTo(PackedOffset(sender))
        }
      }
      2 -> (target as WorkTagHandler).handle(state as WorkTag, value as WorkUpdate)
      3 -> {
        val event = value as InputEvent
        val depth = target as ArrayList<InputEvent>
        // Hover enters are kept in a list, and each HoverExit removes its own enter. Hovered
        // therefore stays true while any enter remains: two enters followed by one exit still
        // report true.
        when (event) {
          is HoverEnter -> depth.add(event)
          is HoverExit -> depth.remove(event.enter)
          else -> {}
        }
        (state as MutableValue<Boolean>).value = !depth.isEmpty()
      }
      4 -> {
        val event = value as InputEvent
        val handler = target as PressEffectNode
        // A PressStart lazily creates the effect container from hostView and caches it on the
        // node. It then starts an effect with the current color and pressed alpha and stores it as
        // currentEffect. An end or a cancel finishes that effect, skipping a null one, and every
        // other event goes to the state layer with the scope.
        when (event) {
          is PressStart -> {
            val c = event
            var mgr = handler.effectContainer
            if (mgr == null) { mgr = EffectContainers.create(handler.hostView); handler.effectContainer = mgr }
            val runner = mgr.obtain(handler)
            val caps = (handler.color.value as ColorValue).value
            val callback = (handler.alpha.value as EffectAlpha).pressedAlpha
            runner.start(c, handler.bounded, handler.radius, handler.size, caps, callback, handler.onInvalidate)
            handler.currentEffect.value = runner
          }
          is PressEnd -> (handler.currentEffect.value as PressEffect?)?.finish()
          is PressCancel -> (handler.currentEffect.value as PressEffect?)?.finish()
          else -> handler.stateLayer.handleInteraction(event, state as CoroutineScope)
        }
      }
      5 -> {
        val event = value as InputEvent
        val owner = target as RippleEffectNode
        // Press events are drawn right away only once the node has a valid size; before that they
        // wait in pendingEvents.
        if (event is PressEvent) {
          if (owner.hasValidSize) owner.addEffect(event) else owner.pendingEvents.add(event)
        } else {
          val scope = state as CoroutineScope
          var engine = owner.stateLayer
          // The state layer is created on the first event that is not a press, and draw is
          // invalidated then so the new layer gets painted.
          if (engine == null) {
            val caps = owner.bounded
            val ui = owner.effectColor
            engine = StateLayer(ui, caps)
            NodeUtils.invalidateDraw(owner)
            owner.stateLayer = engine
          }
          engine.handleInteraction(event, scope)
        }
      }
      6 -> {
        val event = value as InputEvent
        val counter = target as Ref.IntRef
        // The counter tracks presses in flight: a start adds one, and an end or cancel subtracts
        // one. After two starts and one end the count is 1, so the node still reads as pressed.
        when (event) {
          is PressStart -> counter.element++
          is PressEnd -> counter.element--
          is PressCancel -> counter.element--
          else -> {}
        }
        val active = counter.element > 0
        val viewModel = state as FlowViewModel
        // The node is written and invalidated only when the pressed flag actually flips.
        if (viewModel.pressed != active) {
          viewModel.pressed = active
          NodeUtils.invalidateNode(viewModel)
        }
      }
      8 -> {
        val out = target as FlowCollector<Pair<Boolean, AudioState>>
        val isOn = value as Boolean
        // Kind 8 pairs each emitted flag with the fixed AudioState held in state.
        out.emit(Pair(isOn, state as AudioState))
      }
      9 -> {
        val out = target as FlowCollector<Pair<AudioController, AudioState>>
        val controller = state as AudioController
        // Kind 9 ignores the emitted value and reads the controller's state at the moment of each
        // emission.
        out.emit(Pair(controller, controller.currentState()))
      }
      10 -> {
        val out = target as FlowCollector<Set<AudioFeature>>
        val profile = state as AudioSettings
        // A LinkedHashSet keeps echo cancellation, noise suppression and auto gain control in that
        // order. With all three off, an empty set is still emitted.
        val enabled = java.util.LinkedHashSet<AudioFeature>()
        val flags = profile.processing
        if (flags.echoCancellation) enabled.add(AudioFeature.TF_ECHO_CANCELLATION)
        if (flags.noiseSuppression) enabled.add(AudioFeature.TF_NOISE_SUPPRESSION)
        if (flags.autoGainControl) enabled.add(AudioFeature.TF_AUTO_GAIN_CONTROL)
        out.emit(enabled)
      }
      11 -> {
        val event = value as InputEvent
        val view = state as InteractionIndicatorNode
        val target2 = target as EventList
        // Start events are stored, and each end event removes the start it names. Events of any
        // other type leave the list unchanged.
        when (event) {
          is FocusGained, is HoverEnter, is PressStart -> target2.add(event)
          is FocusLost -> target2.remove(event.focus)
          is HoverExit -> target2.remove(event.enter)
          is PressEnd -> target2.remove(event.press)
          is PressCancel -> target2.remove(event.press)
        }
        val items = target2.content
        val count = target2.size
        // Bit flags: 1 = hover, 2 = focus, 4 = press
        var switches = 0
        // The flags are rebuilt from the whole list on every event. With a HoverEnter and a
        // PressStart left, the tracker gets 1 or 4, which is 5.
        for (i in 0 until count) {
          when (items[i] as InputEvent) {
            is FocusGained -> switches = switches or 2
            is HoverEnter -> switches = switches or 1
            is PressStart -> switches = switches or 4
            else -> {}
          }
        }
        view.tracker.update(switches)
      }
