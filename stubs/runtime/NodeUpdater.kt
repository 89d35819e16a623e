// Bridge: androidx.compose.runtime.Updater under the name runtime.NodeUpdater (set, setKeyHash = set(Int), verify = reconcile); also serves l2.s_2 and runtime.ComposerUtilsKt.
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** The block as the function type Updater wants, without Kotlin's arity check (merged lambda classes implement several FunctionN). */
private fun <F> fn(block: Any): F = block as F

object NodeUpdater {
    /** Updater.set(value, block) on the node being composed; a CompositionLocalMap view goes in as the real map. */
    @JvmStatic
    fun set(value: Any?, composer: Composer, block: Any) {
        Updater<Any?>(composer).set(l2.o1_2.unwrap(value), fn(block))
    }

    /** Updater.set(Int, block): the composite key hash of the node being composed. */
    @JvmStatic
    fun setKeyHash(composer: Composer, hash: Int, block: Any) {
        Updater<Any?>(composer).set(hash, fn(block))
    }

    /** Updater.reconcile(block). */
    @JvmStatic
    fun verify(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(fn(block))
    }
}
