/*
 * Casts captured and both arguments to whatever the chosen body needs, so a wrong argument type
 * fails with ClassCastException. Kind 0 consumes a pointer change and packs an offset into a
 * LongRef. Kind 10 forwards the first argument. Kind 12 launches a coroutine on Dispatchers.IO.
 * Every body returns Unit, and any other kind throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gesture

import androidx.lifecycle.r0_2
import app.coroutines.CoroutineBlock
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import t3.PointerChange
import app.home.HomeViewModel

// Two-argument lambda whose body is selected by kind; captured is the value the chosen body closes over.
public class MultiLambda(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored and the other two are reordered for the primary constructor.
     */
    constructor(ignored: Int, kind: Int, captured: Any?) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val b: Ref.LongRef = captured as Ref.LongRef
                val u: PointerChange = p1 as PointerChange
                val offset: Offset = p2 as Offset
                u.consume()
                // The float bits of x fill the upper 32 bits and those of y the lower 32; masking
                // y keeps its sign extension from overwriting the bits of x.
                b.element = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
                return Unit
            }

            10 -> {
                val b: Function1<Any?, Any?> = captured as Function1<Any?, Any?>
                // Whatever b returns is discarded.
                b.invoke(p1)
                return Unit
            }

            12 -> {
                val b: HomeViewModel = captured as HomeViewModel
                val s: String = p1 as String
                val s1: String = p2 as String
                // The launch returns right away, and its Job is not kept.
                r0_2.i(b).launch(
                    Dispatchers.IO,
                    block = CoroutineBlock(s, b, s1, null, 11) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            else -> throw IllegalArgumentException("MultiLambda kind $kind is not built here")
        }
    }
}
