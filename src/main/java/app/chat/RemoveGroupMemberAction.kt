/*
 * Dispatches member-level group operations and carries out member removal against the REST API.
 * Only after the server confirms a removal is the group's sender key rotated, the group list
 * refreshed and a success event emitted; each failure path shows a user message and yields false.
 */
package app.chat

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.security.protocol.CallE2EEKeyManager
import com.cyvofen.govchat.security.protocol.SenderKeyManager
import app.group.GroupRepository
import app.group.GroupSuccess
import app.messaging.MessageRepository

private const val TAG = "GroupRepository"

internal class RemoveGroupMemberAction(
    private val memberId: String,
    private val groupId: String,
    private val index: Int,
) {
    // The index selects which of the four member operations runs; only removal yields a result.
    suspend fun execute(): Any {
        // Example: index 1 resends the group's sender key to memberId and returns Unit, while any
        // index other than 0, 1 or 2, including a negative one, removes the member.
        when (index) {
            0 -> MessageRepository.sendChatMessage(memberId, groupId, null, null)
            1 -> SenderKeyManager.resendKeyToMember(groupId, memberId)
            2 -> CallE2EEKeyManager.handleKeyRequest(memberId, groupId)
            else -> return removeMember()
        }
        return Unit
    }

    private suspend fun removeMember(): Boolean {
        return try {
            // A blank ID is rejected before any request is sent.
            if (memberId.isBlank()) {
                GroupRepository.showMessage("ID membre invalide")
                return false
            }
            val response = RestClient.api.removeMember(groupId, memberId)
            if (response.isSuccessful) {
                Log.i(TAG, "Membre supprime - ROTATION de la Sender Key pour Forward Secrecy...")
                // Because this runs only after a successful response, the key is not rotated for a
                // member whom the server kept in the group.
                SenderKeyManager.onMemberRemoved(groupId, memberId)
                GroupRepository.refreshOnIo()
                GroupRepository.messageEvents.tryEmit(GroupSuccess("Membre supprime"))
                true
            } else {
                val errorBody = response.errorBody()?.string()
                Log.w(TAG, "Echec suppression membre: $errorBody")
                GroupRepository.showMessage("Impossible de supprimer le membre")
                false
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Log.e(TAG, "Erreur suppression membre", exception)
            GroupRepository.showMessage("Erreur lors de la suppression")
            false
        }
    }
}
