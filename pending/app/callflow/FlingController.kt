package app.callflow

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Shared holder for two uses: mouse-wheel scrolling (scroll controller, view configuration,
 * stop callback, density) and profile writing (executor, diagnostics callback, apk name,
 * profile file and the profile version for this SDK).
 */
class FlingController {

    var scroller: Any? = null
    var busy: Boolean = false
    /**
     * These fields serve both constructors. For wheel scrolling, host is the ScrollController and
     * velocityChannel the event queue. For profile writing, host is the Executor, velocityChannel
     * the apk name, density the profile file and flingState the version.
     */
    val host: Any?
    val viewHost: Any?
    val velocityChannel: Any?
    var density: Any?
    val flingState: Any?
    var velocityTrackers: Any? = null

    constructor(
        host: ScrollController,
        viewHost: ke.c_2,
        onScrollStopped: suspend (Long) -> Unit,
        density: w4.e_2,
    ) {
        this.host = host
        this.viewHost = viewHost
        flingState = onScrollStopped
        this.density = density
        // The channel is unlimited, so trySend in onPointerInput fails only if the channel is
        // closed, and senders never suspend.
        velocityChannel = Channel<ScrollEvent>(Channel.UNLIMITED)
        velocityTrackers = z1.k(25)
    }

    constructor(
        assets: AssetManager,
        executor: Executor,
        diagnostics: f9.b_2,
        apkName: String,
        profileFile: File,
    ) {
        busy = false
        host = executor
        viewHost = diagnostics
        velocityChannel = apkName
        density = profileFile
        val sdk = Build.VERSION.SDK_INT
        // Profile format version expected by this platform release; null where none applies.
        flingState = if (sdk >= 31) {
            f9.c_2.d
        } else {
            when (sdk) {
                26 -> f9.c_2.g
                27 -> f9.c_2.f
                28, 29, 30 -> f9.c_2.e
                else -> null
            }
        }
    }

    /**
     * Applies a wheel event together with any queued ones, runs the scroll session and then
     * reports the release velocity, estimating one from the last delta if the trackers have none.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun performFling(logic: ScrollController, scroll: ScrollEvent, speX: Float, speY: Float) {
        // Queued events are folded into the current one so a backlog is applied as a single step.
        val latest = Ref.ObjectRef<ScrollEvent>()
        latest.element = scroll
        recordVelocity(scroll)
        val pending = mergeVelocity(velocityChannel as Channel<ScrollEvent>)
        if (pending != null) {
            recordVelocity(pending)
            latest.element = latest.element.merge(pending)
        }
        val delta = Ref.FloatRef()
        delta.element = logic.axisValue(logic.reverseIfNeeded(latest.element.delta))
        // If d1_2.a holds for the delta, the method returns without scrolling and without
        // reporting any velocity.
        if (d1_2.a(delta.element)) return

        val animation = Ref.ObjectRef<Any?>()
        animation.element = z0.d_2.b(0f, 0f, 30)
        runSupervisedScope(logic, j1_2(delta, animation, latest, speX, this, speY, logic, null))

        val trackers = velocityTrackers as z1.k
        var velocity = v.f0_2.b(
            (trackers.b as u3.c_2).b(Float.MAX_VALUE),
            (trackers.c as u3.c_2).b(Float.MAX_VALUE),
        )
        // With no tracked velocity, the speed is estimated from the delta. For example, a delta of
        // 250 and speY of 2 gives scale min(2.5, 2) = 2 and speed 2000. A delta of 50 gives 0.5
        // and speed 500.
        if (velocity == 0L) {
            val scale = min(abs(delta.element) / 100, speY)
            val speed = logic.reverseIfNeeded(sign(delta.element)) * scale * 1000
            // The speed is put on the controller's axis only, and the other axis stays 0.
            velocity = if (speed == 0f) {
                0L
            } else if (logic.orientation == Orientation.Horizontal) {
                v.f0_2.b(speed, 0f)
            } else {
                v.f0_2.b(0f, speed)
            }
        }
        (flingState as suspend (Long) -> Unit).invoke(velocity)
    }

    /**
     * Waits up to [timeout] for the next wheel event; when one arrives it becomes the latest event
     * and the scroll delta is recomputed. Returns whether there is still something to scroll.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitVelocityRelease(
        latest: Ref.ObjectRef<ScrollEvent>,
        delta: Ref.FloatRef,
        logic: ScrollController,
        animation: Ref.ObjectRef<Any?>,
        timeout: Long,
    ): Boolean {
        // A negative timeout never waits for an event.
        if (timeout < 0L) return false
        val next = withTimeoutOrNull(timeout) {
            (velocityChannel as Channel<ScrollEvent>).receive()
        } ?: return false
        // The new event keeps the applyImmediately flag of the previous latest event, not its own.
        val applyImmediately = latest.element.applyImmediately
        latest.element = ScrollEvent(next.delta, next.uptimeMillis, applyImmediately)
        delta.element = logic.toFloat(logic.reverseIfNeeded(next.delta))
        animation.element = z0.d_2.b(0f, 0f, 30)
        recordVelocity(next)
        return !d1_2.a(delta.element)
    }

    /** Converts a value through [scope]'s controller and back into a scroll amount. */
    fun computeDecayOffset(scope: ScrollLogic, value: Float): Float {
        val logic = host as ScrollController
        val offset = logic.toOffset(logic.reverseIfNeeded(value))
        val target = scope.controller
        return logic.axisValue(logic.reverseIfNeeded(target.dispatchScroll(target.scrollScope, offset, 1)))
    }

    /**
     * Sums the scroll deltas of a pointer event, scales them by the platform scroll factors and
     * queues the result if it can scroll in that direction.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPointerInput(event: t3.l_2): Boolean {
        val configuration = viewHost as ke.c_2
        val screenDensity = density as w4.e_2
        val viewConfiguration = configuration.b as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Above API 26 the platform's scaled scroll factors are used, and otherwise
        // density.a0(64). Both are negated, which flips the sign of the wheel delta.
        val verticalFactor = -(if (sdk > 26) viewConfiguration.scaledVerticalScrollFactor else screenDensity.a0(64))
        val horizontalFactor = -(if (sdk > 26) viewConfiguration.scaledHorizontalScrollFactor else screenDensity.a0(64))
        val changes = event.a as List<t3.u_2>
        var total = f3.b_2(0L)
        for (index in 0 until changes.size) {
            total = f3.b_2(f3.b_2.g(total.a, changes[index].j))
        }
        val packed = total.a
        // The packed offset holds x as float bits in the high 32 bits and y in the low 32 bits.
        val x = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val logic = host as ScrollController
        val amount = logic.toFloat(logic.reverseIfNeeded(offset))
        // A positive amount checks scrollableState.c(), a negative one checks b(), and a zero
        // amount never queues an event.
        val canScroll = if (amount != 0f) {
            if (amount > 0f) logic.scrollableState.c() else logic.scrollableState.b()
        } else {
            false
        }
        if (canScroll) {
            return (velocityChannel as Channel<ScrollEvent>)
                .trySend(ScrollEvent(offset, (event.a as List<t3.u_2>).first().b, false))
                .isSuccess
        }
        // When nothing was queued, the result is whether a scroll session is currently running.
        return busy
    }

    /** Opens an asset as a stream; returns null when it cannot be opened directly. */
    @Throws(IOException::class)
    fun openAssetStream(assets: AssetManager, path: String): FileInputStream? {
        // openFd only opens uncompressed assets. For a compressed asset it throws
        // FileNotFoundException, and this method then returns null.
        return try {
            assets.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            e.message?.contains("compressed")
            null
        }
    }

    fun dispatchEvent(type: Int, event: Serializable) {
        (host as Executor).execute(f.g_2(this, type, event, 2))
    }

    /** Adds the event's x and y deltas to the velocity trackers. */
    fun recordVelocity(scroll: ScrollEvent) {
        val trackers = velocityTrackers as z1.k
        val time = scroll.uptimeMillis
        val delta = scroll.delta
        (trackers.b as u3.c_2).a(Float.fromBits((delta shr 32).toInt()), time)
        (trackers.c as u3.c_2).a(Float.fromBits((delta and 0xffffffffL).toInt()), time)
    }

    /** Runs [block] on [logic] in a supervisor scope, marking the controller busy meanwhile. */
    suspend fun runSupervisedScope(logic: ScrollController, block: j1_2) {
        // busy stays true while logic.scroll runs, and onPointerInput returns it for events it
        // does not queue.
        busy = true
        supervisorScope {
            logic.scroll(block)
        }
        busy = false
    }

    companion object {

        /** Drains the queued events without suspending and merges them into one, or null if none. */
        @JvmStatic
        fun mergeVelocity(samples: Channel<ScrollEvent>): ScrollEvent? {
            // tryReceive never suspends, and the loop stops at the first empty or closed result.
            val pending = iterator {
                while (true) {
                    val sample = samples.tryReceive().getOrNull() ?: break
                    yield(sample)
                }
            }
            var merged: ScrollEvent? = null
            while (pending.hasNext()) {
                val sample = pending.next()
                // Events are merged in arrival order, with the first one as the starting value.
                merged = merged?.merge(sample) ?: sample
            }
            return merged
        }
    }
}
