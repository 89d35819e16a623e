/*
 * Adds members to a group over the REST API and loads a list on the IO dispatcher into an
 * observable holder. addMembers drops blank and duplicate IDs and the current user, then sends the
 * remaining IDs. On success it rotates and redistributes the group's sender key, refreshes the
 * repository and emits a success event. On any failure it shows a message and returns false.
 */
package app.call.actions

import android.util.Log
import com.cyvofen.govchat.data.remote.api.GovApiService
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.AddMemberRequest
import com.cyvofen.govchat.security.protocol.SenderKeyManager
import app.group.GroupRepository
import app.group.GroupSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loaders.ListLoader
import app.security2.SessionManager
import state.MutableValue

private const val TAG = "GroupRepository"

class ScrollLogic {

    /**
     * Runs the ListLoader block on the IO dispatcher and assigns its result to target once it
     * finishes.
     */
    suspend fun loadList(list: List<String>, target: MutableValue<Any?>) {
        target.value = withContext(Dispatchers.IO, ListLoader(list, null, 2))
    }

    suspend fun addMembers(groupId: String, members: List<String>): Boolean {
        try {
            if (members.isEmpty()) {
                GroupRepository.showMessage("Aucun membre a ajouter")
                return false
            }

            // Filtrer les membres valides (retirer les vides, le founder si présent, et les doublons)
            val founderDid = SessionManager.userId
            // For example, with the current user "u1" and input ["a", " ", "a", "u1"], this leaves
            // ["a"].
            val validMembers = members
                .filter { it.isNotBlank() && it != founderDid }
                .distinct()

            if (validMembers.isEmpty()) {
                GroupRepository.showMessage("Aucun membre valide a ajouter")
                return false
            }

            val request = AddMemberRequest(validMembers)
            val api: GovApiService = RestClient.api
            // Any exception from this call is caught below, so the caller only ever sees false.
            val response = api.addMembers(groupId, request)

            return if (response.isSuccessful) {
                Log.i(TAG, "Membres ajoutés - ROTATION de la Sender Key...")

                // ROTATION + REDISTRIBUTION de la Sender Key pour le groupe
                SenderKeyManager.rotateAndDistribute(groupId)

                // These steps run only after the key rotation returns, and the success count is
                // the filtered size, so input ["a","a"] reports 1.
                GroupRepository.refreshOnIo()
                GroupRepository.messageEvents.tryEmit(GroupSuccess("${validMembers.size} membre(s) ajoute(s)"))
                true
            } else {
                // The error body is only read for the log line; the user sees a generic message.
                val errorBody = response.errorBody()?.string()
                Log.w(TAG, "Echec ajout membres: $errorBody")
                GroupRepository.showMessage("Impossible d'ajouter les membres")
                false
            }
        } catch (error: Exception) {
            Log.e(TAG, "Erreur ajout membres", error)
            GroupRepository.showMessage("Erreur lors de l'ajout des membres")
            return false
        }
    }

}
