/*
 * Attaches composable content to the receiver view group and returns the wrapper that holds it.
 * The first call anywhere flips p2_2.a and does one-time setup: it launches a coroutine reading a
 * one-slot channel and adds a write observer that feeds that channel. Every call then reuses or
 * creates a g0_2 child at index 0, and reuses or creates an l4_2 wrapper cached in that child's
 * view tag. It then hands the wrapper the content, aligns the child's coroutine context with the
 * parent composition, and installs a frame-end scheduler.
 */
package app.call.actions

import android.view.ViewGroup
import com.cyvofen.govchat.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object ComposeViews {
    @JvmField
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    @JvmStatic
    fun b_2.setContent(
        parentComposition: l2.v_2,
        content: t2.e_2
    ): l4_2 {
        // Started only once: a consumer coroutine plus a global observer that feeds it.
        if (p2_2.a.compareAndSet(false, true)) {
            // Capacity 1 means signals sent before the consumer drains the channel collapse into
            // one.
            val commits = Channel<Unit>(1)
            CoroutineScope(n1_2.X.value as CoroutineContext).launch(
                block = o2_2(commits, null, 0) as suspend CoroutineScope.() -> Unit
            )
            // Kind 5 sends on the channel only when p2_2.b moves from false to true.
            val writeObserver = ActionLambda(commits, 5)
            synchronized(x2.l_2.c) {
                // A new collection holding the old observers plus this one is built and assigned
                // under the x2.l_2.c lock.
                x2.l_2.i = (x2.l_2.i as Collection<Any?>) + writeObserver
            }
            x2.l_2.a()
        }

        // With no children this yields null, so a fresh view is created and added.
        val existingComposeView =
            if (childCount > 0) getChildAt(0) as? g0_2 else removeAllViews().let { null }

        val parentContext = context
        val composeView = existingComposeView ?: g0_2(parentContext, parentComposition.j()).also {
            addView(it.view, layoutParams)
        }

        // Caching the wrapper in the tag means repeated calls on the same view update one wrapper.
        val wrapped = composeView.view.getTag(R.id.wrapped_composition_tag)
            as? l4_2
            ?: l4_2(
                composeView,
                l2.y_2(
                    parentComposition,
                    z3.b2_2(composeView.root)
                )
            ).also {
                composeView.view.setTag(R.id.wrapped_composition_tag, it)
            }

        wrapped.b(content)

        // The context is reassigned only when it differs from the parent's.
        if (composeView.coroutineContext != parentComposition.j()) {
            composeView.coroutineContext = parentComposition.j()
        }

        composeView.`setFrameEndScheduler$ui`(m4_2(parentComposition))

        return wrapped
    }
}
