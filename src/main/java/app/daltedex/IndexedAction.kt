/*
 * Runs one of several small actions on its target, chosen by the integer kind, and returns either
 * Unit for side-effect actions or the value read from the target. The actions stop and reschedule
 * a call tone, notify a controller, read fields, fetch the notification service, start a one-time
 * background load, clear a message selection, or set the system bar appearance. Any kind not
 * handled here throws IllegalArgumentException.
 */
package app.daltedex

import android.app.Activity
import android.app.NotificationManager
import android.os.Build
import android.view.View
import androidx.lifecycle.r0_2
import app.messages.MessageSelectionViewModel
import app.webrtc.session.WebRtcSessionManager
import audiotasks.DelayedToneTask
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.data.workers.FileDownloadWorker
import com.cyvofen.govchat.data.workers.FileUploadWorker
import controllers.ActiveStateController
import insetsimpl.InsetsControllerApi30
import insetsimpl.InsetsControllerApi35
import insetsimpl.InsetsControllerLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loaders.InitialLoadViewModel
import app.tasks.MultiBodySuspendLambda
import windowinsets.InsetsController

/**
 * The kind selects the action, and target must have the type that kind casts to, or a
 * ClassCastException is thrown. The other kinds (library copies) are in
 * pending/app/daltedex/IndexedActionLibraryCopies.kt and throw here.
 */
class IndexedAction(
    val target: Any?, val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val callAudioManager = (target as WebRtcSessionManager).callAudioManager
                // The tone is stopped only while one plays and the call's end step (endingCall) has
                // not started.
                if (callAudioManager.toneActive && !callAudioManager.endingCall) {
                    // The flag is read again after the guard and handed to the delayed task below.
                    val wasPlaying = callAudioManager.toneActive
                    val toneGenerator = callAudioManager.toneGenerator
                    // The field is cleared before stopping, so the generator is stopped and
                    // released only through this local reference.
                    callAudioManager.toneGenerator = null
                    if (toneGenerator != null) {
                        // Stop and release each sit in their own try, so a failing stopTone still
                        // lets release run; both exceptions are dropped.
                        try {
                            toneGenerator.stopTone()
                        } catch (e: Exception) {
                        }
                    }
                    if (toneGenerator != null) {
                        try {
                            toneGenerator.release()
                        } catch (e: Exception) {
                        }
                    }
                    // After 150 ms, the manager's handler runs a task built from the flag and the
                    // manager.
                    callAudioManager.handler.postDelayed(DelayedToneTask(wasPlaying, callAudioManager), 150L)
                }
                return Unit
            }
            11 -> {
                val controller = target as ActiveStateController
                // If isActive holds false, nothing happens and Unit is still returned.
                if (controller.isActive.value) {
                    controller.onActive()
                }
                return Unit
            }
            12 -> return (target as ChatMessageUI).progress
            // "notification" is the standard notification service name; a null result fails the
            // non-null cast.
            13 -> return (target as FileDownloadWorker).applicationContext.getSystemService("notification") as NotificationManager
            14 -> return (target as FileUploadWorker).applicationContext.getSystemService("notification") as NotificationManager
            16 -> {
                val viewModel = target as InitialLoadViewModel
                // The flag is set before launching, so later invocations on the same view model
                // start no second load.
                if (!viewModel.loadStarted) {
                    viewModel.loadStarted = true
                    // The load body runs on Dispatchers.IO in the scope that r0_2.i gives for this
                    // view model.
                    r0_2.i(viewModel).launch(
                        Dispatchers.IO,
                        block = MultiBodySuspendLambda(viewModel, null, 25) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            // Throws if the list has fewer than three elements or if the third is not an Int.
            17 -> return (target as List<*>)[2] as Int
            20 -> {
                (target as MessageSelectionViewModel).clearSelection()
                return Unit
            }
            26 -> {
                // The view's context must itself be an Activity, or the cast throws.
                val context = (target as View).context
                val window = (context as Activity).window
                val attachViewToParent = Build.VERSION.SDK_INT
                // The API level picks the controller: 35 and up use Api35, 30 to 34 use Api30 (for
                // example, 33 gives Api30), and anything lower uses Legacy.
                val controller: InsetsController = if (attachViewToParent >= 35) InsetsControllerApi35(window) else if (attachViewToParent >= 30) InsetsControllerApi30(window) else InsetsControllerLegacy(window)
                controller.setLightStatusBars(false)
                controller.setLightNavigationBars(false)
                return Unit
            }
            else -> throw IllegalArgumentException("IndexedAction kind $kind is not built")
        }
    }
}
