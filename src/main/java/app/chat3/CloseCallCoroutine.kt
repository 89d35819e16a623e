package app.chat3

import app.call3.CallServiceTask2
import app.messaging.CallSignaling
import com.cyvofen.govchat.core.services.CallService
import kotlin.coroutines.Continuation

/**
 * Closes a one-to-one call from [CallService] (hangup or decline, see CallActionHandler.endCall):
 * the hangup goes to the peer [callId], then CallServiceTask2 kind 0 resets the call state and
 * stops the service, whose onDestroy releases the locks. CallActionHandler runs it on
 * Dispatchers.IO; completion is always null there.
 */
class CloseCallCoroutine(
    val callId: String,
    val service: CallService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) {
    suspend fun run() {
        CallSignaling.hangUp(callId)
        CallServiceTask2(service, 0)
    }
}
