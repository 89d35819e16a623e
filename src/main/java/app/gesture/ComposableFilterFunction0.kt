/*
 * Returns, for kinds 0 and 1, a new f3.b_2 built from the packed a field of the source's current
 * value, and for any other kind a new list holding only the back stack entries whose navigator
 * name is "composable".
 */
package app.gesture

import app.gesture.t0_2
import l2.v2_2

class ComposableFilterFunction0(source: v2_2<*>, kind: Int) : oj.a_2 {
    val kind: Int
    val source: v2_2<*>

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val packed = (source.value as f3.b_2).a
                f3.b_2(packed)
            }

            1 -> {
                t0_2.a
                val packed = (source.value as f3.b_2).a
                f3.b_2(packed)
            }

            else -> {
                val reminders = source.value as List<*>
                val quantityStringsArray = ArrayList<Any?>()
                for (reminder in reminders) {
                    // Each element is cast, so a non-entry element throws ClassCastException; an
                    // empty source yields an empty list.
                    if ((reminder as androidx.navigation.NavBackStackEntry).destination.navigatorName == "composable") {
                        quantityStringsArray.add(reminder)
                    }
                }
                quantityStringsArray
            }
        }
    }

    init {
        this.kind = kind
        this.source = source
    }
}
