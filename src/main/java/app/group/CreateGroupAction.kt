/*
 * Checks a group name and invitee list, then creates the group through the REST API, saves the
 * returned group with CloseHelper, registers its name and signals GroupRepository's event flows.
 * createGroup never throws: every validation failure and every exception becomes a user message
 * plus a false result. inviteAdhoc hands the same name and unfiltered invitee list to
 * AdhocCallRepo and only logs a failure.
 */
package app.group

import android.util.Log

import app.call.state.NameResolver
import app.messaging.AdhocCallRepo
import app.security2.SessionManager
import app.storage.CloseHelper

import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.CreateGroupRequest

class CreateGroupAction(
    private val groupName: String,
    private val invitees: List<String>,
) {
    suspend fun createGroup(): Boolean {
        return try {
            if (groupName.isBlank()) {
                GroupRepository.showMessage("Le nom du groupe est obligatoire")
                return false
            }
            // This checks the raw count; the same limit is checked again below, after blanks, the
            // current user and duplicates are removed.
            if (invitees.size < 2) {
                GroupRepository.showMessage("Il faut au moins 2 invites")
                return false
            }

            // Example: invitees ["a", "", "a", me], where me is SessionManager.userId, give
            // validMembers ["a", "a"] and distinctMembers ["a"], so the size check below fails
            // although four entries were passed.
            val validMembers = invitees.filter { it.isNotBlank() && it != SessionManager.userId }
            val distinctMembers = validMembers.distinct()

            if (distinctMembers.size < 2) {
                GroupRepository.showMessage("Membres insuffisants apres validation")
                return false
            }

            val request = CreateGroupRequest(
                groupName.trim(),
                "Groupe Sécurisé".trim(),
                "",
                distinctMembers
            )

            val api = RestClient.api
            // From here on, any exception goes to the catch, so a failure in saving, registering
            // or emitting also returns false.
            val groupInfo = api.createGroup(request)

            val groups = listOf(groupInfo)

            CloseHelper.saveGroup(groups)

            NameResolver.registerGroupName(groupInfo.groupId, groupInfo.name)

            // Notifier le changement
            GroupRepository.groupChangedEvents.tryEmit(Unit)

            val successMsg = "Groupe '${groupInfo.name}' cree"
            GroupRepository.messageEvents.tryEmit(GroupSuccess(successMsg))

            Log.i("GroupRepository", "Groupe cree: ${groupInfo.groupId}")
            true
        } catch (e: Exception) {
            Log.e("GroupRepository", "Erreur creation groupe", e)
            GroupRepository.showMessage("Erreur lors de la creation du groupe")
            false
        }
    }

    suspend fun inviteAdhoc() {
        val inviteResult = AdhocCallRepo.inviteToCall(
            groupName,
            invitees
        )

        // inviteAdhoc returns normally either way, so callers never see the error.
        inviteResult.onFailure { error ->
            Log.w("GroupCallVM", "Adhoc invite failed: ${error.message}")
        }
    }
}
