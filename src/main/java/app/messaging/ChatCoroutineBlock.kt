package app.messaging

import app.call.state.NameResolver
import app.calls.AppCore
import com.cyvofen.govchat.core.network.GovFCMService

/**
 * Work launched by [GovFCMService] for an INCOMING_GROUP_CALL push: resolves the caller's and the
 * group's display names, then hands the call to the call service as ACTION_GROUP_INCOMING
 * ([AppCore.startGroupIncoming]), which rings and shows the incoming group call. The push carries
 * no video flag, so the call is announced as voice, as the ad hoc push path does
 * (CoroutineBlock kind 12).
 */
class ChatCoroutineBlock(
    private val callerId: String,
    private val groupId: String,
    private val service: GovFCMService,
) {
    suspend fun run() {
        val callerName = NameResolver.loadName(callerId, false)
        val groupName = NameResolver.loadName(groupId, true)
        AppCore.startGroupIncoming(service, groupId, groupName, callerName, false)
    }
}
