/*
 * Packs many small callbacks into one Function1: the constructor fixes a selector plus two
 * captured values, and each invoke casts firstArg, secondArg and the call-time argument p1 to the
 * types that the chosen branch expects. Selectors 0 through 24 each have their own branch, and any
 * other value falls to the final one. Several branches take a nullable Throwable, so they fit
 * completion handlers: they release listeners, close sessions, settle a Completer or record the
 * cause. The other branches register callbacks, place or draw content, build semantics or route
 * touch events. Selector 22 builds a selector-21 instance, so those two branches share one drawing
 * path.
 */
package app.call.actions

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import app.cache.MeasureScope
import app.chat.ChatService
import app.chat3.PeerConnectionHolder
import app.composable.ComposableLambda
import app.connectivity.ConnectivityListener
import app.dimension.Spacing
import app.draw.Driver
import app.drawing.DrawScope
import app.drawing.StrokeSpec
import app.drawing.StrokeSpec2
import app.future.Completer
import app.geometry.Dimens
import app.graphics.ColorConstants
import app.graphics.ColorUtils
import app.graphics.Factory
import app.graphics.GraphicsLayer
import app.graphics.Metrics
import app.graphics.Metrics2
import app.holder.Holder
import app.input.TouchHolder
import app.insets.InsetsValue
import app.insets.PaddingSpec
import app.insets.Wrapper
import app.layout.Drawer
import app.layout.Target
import app.logging.LogHolder
import app.async.LogLevel
import app.material.HostedContent
import app.material.LayoutState
import app.material.Offsets
import app.material.Sizes
import app.material.Sizes2
import app.material.Supplier
import app.modifier.Element
import app.motion.Source
import app.network.ConnectivityRegistration
import app.node.Host
import app.node.InfoScope
import app.node.WeakEntry
import app.popup.PopupController
import app.popup.PopupResult
import app.popup.PositionProvider
import app.provider.Provider
import app.provider.StateHolder
import app.runtime.BooleanStateFlow
import app.semantics.Builder
import app.semantics.StyleExtensions
import app.semantics.Styled
import app.semantics.Styles
import app.semantics.Tags
import app.snapshot.Call
import app.state.TrackRepository
import app.streams.StreamRegistry
import app.streams.StreamSession
import app.textinput.InputSession
import app.daltedex.HashCombiner
import app.touch.TouchResult
import app.touch.TouchState
import app.trace.LogBuffer
import app.unit.IntOffsets
import app.unit.LayoutDirection
import app.unit.Width
import app.webview.WebViewFactory
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RtpReceiver

/** selector 값에 따라 서로 다른 람다 본문을 실행하는 통합 람다 클래스. */
class LambdaDispatch(
    @JvmField val selector: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The result depends on the branch: a registration or result object for selectors 0, 1, 2, 7,
     * 8 and 22, and Unit for most others. A wrong selector or argument type fails with
     * ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Registers the callback on the application context, not the given context. The
            // returned CallbackRegistration keeps the original context and the callback, and uses
            // tag 0 so that selector 1's registration can be told apart.
            0 -> {
                val context = firstArg as Context
                val ctx = context.applicationContext
                val cb = secondArg as TrimCallback
                ctx.registerComponentCallbacks(cb)
                CallbackRegistration(0, context, cb)
            }
            1 -> {
                val context = firstArg as Context
                val ctx = context.applicationContext
                val cb = secondArg as ConfigCallback
                ctx.registerComponentCallbacks(cb)
                CallbackRegistration(1, context, cb)
            }
            // Builds a ScopedJob without running anything. Its second part is a DispatchLambda
            // with tag 0 that wraps the ScopeHolder.
            2 -> ScopedJob(firstArg as Call, DispatchLambda(secondArg as ScopeHolder, 0))
            3 -> {
                p1 as Throwable?
                val job = firstArg as ScopedJob
                // Sets disposed and clears sessions under the job's lock, so other code that takes
                // the same lock sees both changes together.
                synchronized(job.lock) {
                    job.disposed = true
                    val sessions = job.sessions
                    val content = sessions.content
                    val size = sessions.size
                    for (i in 0 until size) {
                        // Entries are weak, so a session that has been collected comes back null
                        // and is skipped. Only sessions that still have a request are closed, and
                        // the request is nulled so it is not closed twice.
                        val session = (content[i] as WeakEntry).get() as InputSession?
                        if (session != null) {
                            val request = session.request
                            if (request != null) {
                                session.close(request)
                                session.request = null
                            }
                        }
                    }
                    job.sessions.clear()
                }
                // Runs outside the lock: it clears the service's current value and then stops its
                // handler.
                val service = (secondArg as ScopeHolder).service
                service.current.set(null)
                service.handler.stop()
                Unit
            }
            4 -> {
                p1 as Throwable?
                val state = firstArg as OrientationState
                val listener = secondArg as FrameListener
                // Removes the listener under the state's own lock, so removal does not race with
                // code that adds to the same list under that lock.
                synchronized(state.lock) {
                    state.listeners.remove(listener)
                }
                Unit
            }
            // Unregisters the frame listener from the Choreographer held by the dispatcher. The
            // failure cause in p1 is ignored.
            5 -> {
                p1 as Throwable?
                ((firstArg as FrameDispatcher).choreographer as Choreographer)
                    .removeFrameCallback(secondArg as FrameListener)
                Unit
            }
            6 -> {
                p1 as ChatSession
                val content = secondArg as kotlin.jvm.functions.Function2<*, *, *>
                val binding = firstArg as LifecycleBinding
                // A closed binding ignores new content. The first call stores the lifecycle and
                // adds the binding as its observer. A later call on a lifecycle that is at least
                // CREATED pushes the content to the dialog straight away. In any other case only
                // the content field changes.
                if (!binding.isClosed) {
                    val lifecycle = p1.lifecycleOwner.lifecycle
                    binding.content = content
                    if (binding.lifecycle == null) {
                        binding.lifecycle = lifecycle
                        lifecycle.addObserver(binding)
                    } else if (lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.CREATED) {
                        binding.dialog.setContent(
                            ComposableLambda(true, 1330788943, BindingContent(binding, content, 1))
                        )
                    }
                }
                Unit
            }
            7 -> {
                // Swaps the position provider and then calls update so the popup repositions with
                // it. An empty PopupResult is returned.
                val controller = firstArg as PopupController
                controller.positionProvider = secondArg as PositionProvider
                controller.update()
                PopupResult()
            }
            8 -> {
                // Pairs the network callback with the listener, registers the pair with the
                // factory, and returns it so the caller can hold the registration.
                val callback = p1 as ConnectivityManager.NetworkCallback
                val entry = ConnectivityRegistration(callback, firstArg as ConnectivityListener)
                val scope = secondArg as WebViewFactory
                scope.register(entry)
                entry
            }
            9 -> {
                p1 as Throwable?
                val deferred = firstArg as Completer
                // A CancellationException cancels the Completer and any other Throwable fails it.
                // With no error, the Deferred has finished, so getCompleted returns its value
                // without suspending.
                if (p1 != null) {
                    if (p1 is CancellationException) deferred.cancel()
                    else deferred.completeExceptionally(p1)
                } else {
                    deferred.complete((secondArg as Deferred<*>).getCompleted())
                }
                Unit
            }
            10 -> {
                val callback = p1 as RTCStatsCollectorCallback
                val holder = firstArg as PeerConnectionHolder
                // runBlocking blocks the calling thread until the suspend lambda has finished with
                // the holder, callback and receiver.
                runBlocking(
                    kotlin.coroutines.EmptyCoroutineContext,
                    MultiTaskSuspendLambda(holder, callback, secondArg as RtpReceiver, null, 18)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            11 -> {
                p1 as Throwable?
                val room = firstArg as io.livekit.android.room.a_2
                // The field is cleared only if it still holds this exact Job, so a newer job
                // stored there is not erased by an older job finishing.
                if (room.h == secondArg as Job) {
                    room.h = null
                }
                Unit
            }
            12 -> {
                p1 as Throwable?
                (firstArg as DisposableHandle).dispose()
                @Suppress("UNCHECKED_CAST")
                (secondArg as Ref.ObjectRef<Throwable?>).element = p1
                Unit
            }
            // Places the target at offset 0,0 with the layer block from Metrics. Selector 14 does
            // the same with Metrics2.
            13 -> {
                val canvas = p1 as Drawer
                val portrait = firstArg as Target
                Drawer.place(canvas, portrait, 0, 0, (secondArg as Metrics).layerBlock, 4)
                Unit
            }
            14 -> {
                val canvas = p1 as Drawer
                val landscape = firstArg as Target
                Drawer.place(canvas, landscape, 0, 0, (secondArg as Metrics2).layerBlock, 4)
                Unit
            }
            15 -> {
                val layer = p1 as GraphicsLayer
                val state = firstArg as LayoutState
                val aScroll = state.translation.position.floatValue()
                val height = Dimens.height(layer.size)
                // Skips the update when the scroll position or the layer height is NaN, or the
                // height is zero, so the division below never runs on those values.
                if (!aScroll.isNaN() && !height.isNaN() && height != 0.0f) {
                    val width = ((secondArg as TrackRepository).current() as Number).toFloat()
                    layer.setOffsetX(Offsets.horizontal(layer, width))
                    layer.setOffsetY(Offsets.vertical(layer, width))
                    // The pivot stays horizontally centred at 0.5, and its vertical part is
                    // (aScroll + height) / height. For example, aScroll -50 and height 200 give
                    // 0.75.
                    layer.setOrigin(ColorConstants.pack(0.5f, (aScroll + height) / height))
                }
                Unit
            }
            16 -> {
                val builder = p1 as Builder
                // Sets order to 1.0, the label from firstArg, and an action whose content wraps
                // the Function0 from secondArg.
                builder.set(Styles.order, 1.0f)
                StyleExtensions.setLabel(builder, firstArg as String)
                val content = HostedContent(1, secondArg as Function0<*>)
                builder.set(Tags.action, Styled(null, content))
                Unit
            }
            17 -> {
                val scope = p1 as InfoScope
                val provider = firstArg as Provider
                val size = (provider.get() as Dimens).packedValue
                val labelWidth = Dimens.width(size)
                // Clipping is done only when the measured label has a positive width. Otherwise
                // the content is drawn unclipped.
                if (labelWidth > 0.0f) {
                    val crossAxis = scope.toPx(Sizes.gap)
                    val content = scope.canvasScope
                    val padding = secondArg as PaddingSpec
                    val paddingStart = scope.toPx(padding.start(scope.layoutDirection)) - crossAxis
                    // Example: labelWidth 100, gap 8 and start padding 16 give paddingStart 8 and
                    // actualAvailable 16 + 108 = 124.
                    var actualAvailable = crossAxis * 2 + (labelWidth + paddingStart)
                    // In left-to-right layouts, clipping starts at paddingStart, clamped to at
                    // least 0 (8 in the example). In right-to-left layouts it starts at
                    // canvasWidth minus actualAvailable, so a 400-wide canvas gives 276.
                    val xPos = when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> Dimens.width(content.size()) - actualAvailable
                        else -> if (paddingStart < 0.0f) 0.0f else paddingStart
                    }
                    // In right-to-left layouts the right clip edge becomes the canvas width minus
                    // the clamped padding, 400 - 8 = 392 in the example.
                    if (scope.layoutDirection == LayoutDirection.Rtl) {
                        actualAvailable = Dimens.width(content.size()) -
                            (if (paddingStart < 0.0f) 0.0f else paddingStart)
                    }
                    val height = Dimens.height(size)
                    val drawContext = content.drawContext
                    // The draw context is saved before clipping, and the finally block restores it
                    // with this saved size, so the clip is undone even if drawContent throws.
                    val prevLayer = drawContext.sizeValue()
                    drawContext.canvas().save()
                    try {
                        ((drawContext.holder as Holder).driver as Driver).canvas().clipRect(
                            xPos, -height / 2, actualAvailable, height / 2, 0
                        )
                        scope.drawContent()
                    } finally {
                        HashCombiner.restore(drawContext, prevLayer)
                    }
                } else {
                    scope.drawContent()
                }
                Unit
            }
            // Both circles are inset by half the stroke width, so the stroke stays inside the
            // radius it is given.
            18 -> {
                val scope = p1 as DrawScope
                val strokeWidth = scope.toPx(Sizes2.stroke)
                val outerColor = firstArg as BooleanStateFlow
                DrawScope.drawCircle(
                    scope,
                    (outerColor.value as ColorUtils).value,
                    scope.toPx(Spacing.diameter / 2) - strokeWidth / 2,
                    0L,
                    StrokeSpec(strokeWidth, 0.0f, 0, 0, 30),
                    108
                )
                val innerBorderWidth = secondArg as BooleanStateFlow
                // The second ring is drawn only when the inner width compares greater than zero.
                if (Width.compare((innerBorderWidth.value as Width).value, 0) > 0) {
                    DrawScope.drawCircle(
                        scope,
                        (outerColor.value as ColorUtils).value,
                        scope.toPx((innerBorderWidth.value as Width).value) - strokeWidth / 2,
                        0L,
                        StrokeSpec2.DEFAULT,
                        108
                    )
                }
                Unit
            }
            19 -> {
                val state = p1 as InsetsValue
                val holder = firstArg as StateHolder
                // Replaces the held state with a wrapper around the captured insets and the new
                // value from p1.
                holder.state.value = Wrapper(secondArg as InsetsValue, state)
                Unit
            }
            20 -> {
                p1 as Throwable?
                val registry = firstArg as StreamRegistry
                val messageId = (secondArg as ChatService).key()
                val streams = registry.openStreams
                // Looks up, closes and removes the stream under the map's own monitor, so a
                // concurrent open or close of the same key cannot interleave. An unknown key only
                // logs.
                synchronized(streams) {
                    val session = registry.openStreams[messageId] as StreamSession?
                    if (session == null) {
                        if (LogLevel.DEBUG >= LogHolder.level && LogBuffer.count() > 0) LogBuffer.log()
                    } else {
                        session.channel.close()
                        SystemClock.elapsedRealtime()
                        if (LogLevel.DEBUG >= LogHolder.level && LogBuffer.count() > 0) LogBuffer.log()
                        registry.openStreams.remove(messageId)
                    }
                }
                Unit
            }
            21 -> {
                val scope = p1 as DrawScope
                val state = firstArg as ColorConstants
                val supplier = secondArg as Supplier
                // Draws the outline from the given state, using the colour the supplier returns at
                // draw time.
                ColorConstants.drawOutline(scope, state, supplier.color())
                Unit
            }
            22 -> {
                val measure = p1 as MeasureScope
                val factory = firstArg as Factory
                // The object from factory.create is built once per measure, from the host size and
                // layout direction. Each draw then reuses it through a selector-21 instance.
                val cacheKey = factory.create(measure.host.size(), measure.host.layoutDirection, measure)
                val paletteFactory = secondArg as Supplier
                measure.drawWith(
                    ActionLambda(LambdaDispatch(21, cacheKey, paletteFactory), 10)
                )
            }
            23 -> {
                val event = p1 as MotionEvent
                val state = secondArg as TouchState
                // On action 0 (ACTION_DOWN), the handler's Boolean result decides whether the
                // holder dispatches for this gesture. Later events go to the handler, but its
                // result is ignored.
                if (event.actionMasked == 0) {
                    val detector = firstArg as TouchHolder
                    detector.state = if (state.onTouchEvent.invoke(event) as Boolean) {
                        TouchResult.Dispatching
                    } else {
                        TouchResult.NotDispatching
                    }
                } else {
                    state.onTouchEvent.invoke(event)
                }
                Unit
            }
            24 -> {
                val measurer = p1 as Drawer
                val dialog = firstArg as Target
                // The animated value is read before placement and passed as the third argument of
                // placeAt.
                val state = (secondArg as Source).animatable.floatValue()
                Drawer.prepare(measurer, dialog)
                // x, y 좌표 0 을 하나의 Long 으로 묶는다.
                dialog.placeAt(IntOffsets.plus(0L and 4294967295L or (0L shl 32), dialog.origin), state, null)
                Unit
            }
            else -> {
                p1 as Element
                val host = firstArg as Host
                host.update(p1.combine(secondArg as Element))
                Unit
            }
        }
    }
}
