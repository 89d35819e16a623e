package example

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Reads and drives the Compose semantics tree of an activity without the ui-test library. */
object Semantics {
    /**
     * One step of time: [realMillis] of real time for the network and background threads, then 20 ms
     * of the main looper with frames 16 ms apart (Robolectric answers a vsync at once by default, so
     * an endless animation would run frames forever without the looper's clock moving), then the
     * services the app started run, as the system would start them.
     */
    @JvmStatic fun step(realMillis: Long) {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Thread.sleep(realMillis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Device.runServices()
    }

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The activity's window and its dialogs' windows, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(a: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun owner(v: View): Activity? {
            var c = v.context
            while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
            return null
        }
        return views.toList().filter { owner(it) === a }.ifEmpty { listOf(a.window.decorView) }
    }

    /**
     * Robolectric draws nothing, and Compose lays out a change that can't resize the window when it
     * draws; so each root lays out what is pending first, as Compose's own test rule has it do.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun all(a: Activity, merged: Boolean) = windows(a).flatMap { roots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap {
        nodes(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
    private fun field(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.EditableText)?.text

    /** The texts on screen, in tree order; a text field shows as `[label: value]`. */
    @JvmStatic fun texts(a: Activity): List<String> = all(a, true).mapNotNull { n ->
        val value = field(n)
        if (value != null) "[${text(n) ?: ""}: $value]" else text(n)
            ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" }
    }

    /**
     * Clicks the node whose text is [label], else the one with that description, else the first
     * whose text starts with it (a list row reads as one text); false if there is none.
     */
    @JvmStatic fun click(a: Activity, label: String): Boolean {
        val clickable = all(a, true).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null }
        val node = clickable.firstOrNull { n -> text(n) == label } ?: clickable.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
        } ?: clickable.firstOrNull { n -> text(n)?.startsWith(label) == true }
        return node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Long-presses the node whose text contains [label]; false if there is none. */
    @JvmStatic fun hold(a: Activity, label: String): Boolean {
        val node = all(a, true).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null && text(n)?.contains(label) == true }
        return node?.config?.getOrNull(SemanticsActions.OnLongClick)?.action?.invoke() ?: false
    }

    /**
     * Drags the element whose text contains [label] as a finger would (down, ten moves, up):
     * "right" by 60% of the screen's width (swipe to reply), "down" by 40% of its height (pull to
     * load older messages); false if there is no such element.
     */
    @JvmStatic fun swipe(a: Activity, label: String, direction: String): Boolean {
        for (root in windows(a).flatMap { roots(it) }) {
            val node = nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { text(it)?.contains(label) == true } ?: continue
            val view = root as View
            val (dx, dy) = if (direction == "down") 0f to view.height * 0.4f else view.width * 0.6f to 0f
            val start = node.boundsInRoot.center
            val down = SystemClock.uptimeMillis()
            for (i in 0..11) {
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val f = minOf(i, 10) / 10f
                val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, start.x + dx * f, start.y + dy * f, 0)
                e.source = InputDevice.SOURCE_TOUCHSCREEN
                view.dispatchTouchEvent(e)
                e.recycle()
                step(0)
            }
            return true
        }
        return false
    }

    /** Replaces the text of the field whose label contains [label]; false if there is none. */
    @JvmStatic fun type(a: Activity, label: String, value: String): Boolean {
        val node = all(a, true).firstOrNull { n ->
            field(n) != null && n.config.getOrNull(SemanticsActions.SetText) != null && text(n)?.contains(label) == true
        }
        return node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value)) ?: false
    }
}
