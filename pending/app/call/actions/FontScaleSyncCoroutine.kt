/*
 * Keeps a holder's scale factor in step with the app-wide font scale while a frame-driven task
 * runs. invoke reads the holder from target once. If it is present, the holder gets the store's
 * current value and a collector launched in the given scope forwards each later value. The frame
 * task then runs on frameSource's effect context. The finally block stops the collector and
 * detaches observer from lifecycleOwner whether the task returns, throws or is cancelled.
 */
package app.call.actions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callflow.SuspendingTask
import app.compose.FrameCollector
import app.compose.FrameSource
import app.compose.frameClockOf
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FontScaleSyncCoroutine(
    private val target: Ref.ObjectRef<ScaleHolder?>,
    private val frameSource: FrameSource,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ViewLifecycleObserver,
    private val view: View
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var restarter: Job? = null

        try {
            // Read only once: a holder placed in target after this point gets no font-scale
            // updates, but the frame task still runs.
            val vh = target.element

            if (vh != null) {
                val flow = FontScaleStore.observe(
                    view.context.applicationContext
                )

                // Initial sync
                val initial = (flow.value as Number).toFloat()
                vh.scaleFactor.update(initial)

                // Keep the scale in sync with later changes
                restarter = scope.launch {
                    flow.collect { fontScale ->
                        vh.scaleFactor.update(fontScale.toFloat())
                    }
                }
            }

            // Run the frame loop on the frame source's context
            val collector = FrameCollector(frameSource)
            // Looked up before withContext switches, so the clock comes from the caller's context
            // and not from effectContext.
            val frameClock = frameClockOf(coroutineContext)
            withContext(frameSource.effectContext) {
                SuspendingTask(frameSource, collector, frameClock)(this)
            }
        }
        finally {
            // restarter belongs to scope rather than to this suspend call, so it is cancelled here
            // to stop collecting once the task ends.
            restarter?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
