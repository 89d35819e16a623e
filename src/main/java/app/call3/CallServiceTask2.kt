package app.call3

import android.app.NotificationManager
import app.messaging.CallSignaling
import app.messaging.GroupCallRepository
import com.cyvofen.govchat.core.services.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background work for [CallService].
 *
 * Branch 0 resets [CallStateStore] and the service's call fields, leaves the foreground state,
 * cancels all notifications and then continues on the main thread. The other branches collect
 * the hangup, call-timeout and group-call signal flows.
 */
suspend fun CallServiceTask2(carrier: CallService, dispatch: Int): Unit = when (dispatch) {
    0 -> {
        // The shared state is cleared before the main-thread step below, so that step runs only
        // after the ended call's state has been reset.
        CallStateStore.reset()
        carrier.currentTargetId = null
        carrier.inGroupCall = false
        carrier.isRinging = false
        carrier.stopForeground(1)
        (carrier.getSystemService("notification") as NotificationManager)
            .cancelAll()
        withContext(Dispatchers.Main) {
            app.call3.CallServiceTask(carrier, null, 0).invoke(this, null)
        }
    }
    1 -> {
        // Collecting suspends for as long as the flow runs, so each of these branches holds its
        // coroutine until cancelled or the flow completes.
        CallSignaling.hangups.collect(CallStateCollector(carrier, 0))
    }
    2 -> {
        CallSignaling.callTimeouts.collect(CallStateCollector(carrier, 1))
    }
    else -> {
        GroupCallRepository.signals.collect(CallStateCollector(carrier, 2))
    }
}
