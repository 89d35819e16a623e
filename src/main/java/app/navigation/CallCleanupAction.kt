/*
 * Runs as a zero-argument callback. The notification it cancels is identified by
 * groupId.hashCode(), so that id must match the one used when the notification was posted. Only
 * when shouldNotify is true does it launch declineAdhoc on the IO dispatcher and reset
 * CallStateStore. navigator.c() runs in every case and does not wait for the decline to finish.
 */
package app.navigation

import android.content.Context
import app.call3.CallStateStore
import app.group.GroupRemoteLoader
import app.notification2.CallNotifications
import com.cyvofen.govchat.core.services.CallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v8.x_2

/** Stops ringing, cancels the call notification, optionally notifies the group, then goes back. */
class CallCleanupAction(
    val context: Context,
    val groupId: String,
    val shouldNotify: Boolean,
    val scope: CoroutineScope,
    val navigator: x_2,
) : Function0<Unit> {

    override fun invoke() {
        CallService.stopIncomingRing(context)
        CallNotifications.cancelNotification(
            context,
            groupId.hashCode(),
        )
        if (shouldNotify == true) {
            scope.launch(
                context = Dispatchers.IO,
                block = { GroupRemoteLoader(groupId).declineAdhoc() },
            )
            CallStateStore.reset()
        }
        navigator.c()
    }
}
