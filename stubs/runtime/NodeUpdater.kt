// Bridge: androidx.compose.runtime.Updater under the name runtime.NodeUpdater (set, setKeyHash = set(Int), verify = reconcile); also serves l2.s_2 and runtime.ComposerUtilsKt.
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdater {
    /** Updater.set(value, block) on the node being composed; a CompositionLocalMap view goes in as the real map. */
    @JvmStatic
    fun set(value: Any?, composer: Composer, block: Function2<*, *, *>) {
        Updater<Any?>(composer).set(l2.o1_2.unwrap(value), block as Any?.(Any?) -> Unit)
    }

    /** Updater.set(Int, block): the composite key hash of the node being composed. */
    @JvmStatic
    fun setKeyHash(composer: Composer, hash: Int, block: Function2<*, *, *>) {
        Updater<Any?>(composer).set(hash, block as Any?.(Int) -> Unit)
    }

    /** Updater.reconcile(block). */
    @JvmStatic
    fun verify(composer: Composer, block: Function1<*, *>) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }
}
