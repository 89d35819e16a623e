// Bridge: minified name for an R8 outline class (compiler-made helper code): t = key-hash write + reconcile (Updater), g = end group + start replace group + rememberedValue, w = three group ends, j/x = string joins, d = hash step.
package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

class d_2 private constructor() {
    companion object {
        /** Updater.set(hash, setHash) followed by Updater.reconcile(block), as Layout's update block does. */
        @JvmStatic
        fun t(hash: Int, composer: Composer, setHash: Function2<*, *, *>, reconcileComposer: Composer, block: Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            Updater<Any?>(composer).set(hash, setHash as Function2<Any?, Int, Unit>)
            @Suppress("UNCHECKED_CAST")
            Updater<Any?>(reconcileComposer).reconcile(block as Function1<Any?, Unit>)
        }

        /** Ends the open group (a node when [endNode]), starts the replace group [key] and returns its remembered value. */
        @JvmStatic
        fun g(key: Int, composer: Composer, endNode: Boolean): Any? {
            end(composer, endNode)
            composer.startReplaceGroup(key)
            return composer.rememberedValue()
        }

        /** Three group ends in a row; each flag says whether that group is a node. */
        @JvmStatic
        fun w(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
            end(composer, first)
            end(composer, second)
            end(composer, third)
        }

        @JvmStatic
        fun j(first: Any?, separator: String?, second: Any?): String = "$first$separator$second"

        @JvmStatic
        fun x(first: String?, second: Any?, third: String?): String = "$first$second$third"

        /** One step of a data-class hashCode: (hash + value.hashCode()) * multiplier. */
        @JvmStatic
        fun d(value: Any?, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

        private fun end(composer: Composer, node: Boolean) {
            if (node) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
