// Bridge: minified name for the merged runtime facade Updater + RecomposeScopeImplKt + SnapshotStateKt + MonotonicFrameClockKt, hands on to the real functions.
@file:Suppress("UNCHECKED_CAST")

package l2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object s_2 {
    /** Updater.set(value, setter). */
    @JvmStatic
    fun w(value: Any?, composer: Composer, setter: Any) = runtime.NodeUpdater.set(value, composer, setter)

    /** Updater.set(compositeKeyHash, setter). */
    @JvmStatic
    fun o(composer: Composer, hash: Int, setter: Any) = runtime.NodeUpdater.setKeyHash(composer, hash, setter)

    /** The same, for a hash the decompiled Kotlin holds boxed (Int?). */
    @JvmStatic
    fun o(composer: Composer, hash: Int?, setter: Any) = o(composer, hash!!, setter)

    /** Updater.reconcile(block). */
    @JvmStatic
    fun s(composer: Composer, block: Any) = runtime.NodeUpdater.verify(composer, block)

    /** updateChangedFlags(flags). */
    @JvmStatic
    fun z(flags: Int): Int = ChangeFlags.update(flags)

    /** mutableStateOf(value) with the default policy. */
    @JvmStatic
    fun <T> q(value: T): a1_2<T> = a1_2.of(mutableStateOf(value))

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun <T> g(flow: StateFlow<T>, composer: Composer): v2_2<T> = runtime.ComposerUtilsKt.collectAsState(flow, composer)

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun <T> k(calculation: Function0<T>): v2_2<T> = v2_2.of(derivedStateOf(calculation))

    /** snapshotFlow(block). */
    @JvmStatic
    fun <T> x(block: Function0<T>): Flow<T> = snapshotFlow(block)

    /** coroutineContext.monotonicFrameClock; a(onFrame) on the result is withFrameNanos. */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun n(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)

    class FrameClock(val real: MonotonicFrameClock) {
        /** withFrameNanos(onFrame). */
        suspend fun <R> a(onFrame: (Long) -> R): R = real.withFrameNanos(onFrame)
    }
}
