/*
 * Validates a membership change before starting it: kind 0 takes a list of ids to add, while any
 * other kind takes one user id to remove. Every failed check writes a userMessage into uiState and
 * returns without launching anything. Checks that pass launch GroupActionContinuation on the view
 * model's scope with the IO dispatcher, with selector 2 for adds and 4 for removals.
 */
package app.group2

import androidx.lifecycle.viewModelScope
import app.group.GroupDetailsViewModel
import app.ui.error.GroupActionContinuation
import app.notification.NetworkMonitor
import app.security2.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemberActionLambda(val viewModel: GroupDetailsViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // arg : liste d'identifiants
                val members = arg as List<*>
                val currentState = viewModel.uiState.value
                if (!currentState.isCurrentUserOwner) {
                    viewModel.uiState.update { it.copy(userMessage = "Seul le proprietaire peut ajouter des membres") }
                    return
                }
                // Network is checked after ownership, so an offline non-owner sees the owner
                // message, not the connection one.
                if (!NetworkMonitor.isNetworkAvailable) {
                    viewModel.uiState.update { it.copy(userMessage = "Pas de connexion reseau") }
                    return
                }
                viewModel.viewModelScope.launch(Dispatchers.IO, block = GroupActionContinuation(viewModel, members, null, 2))
            }
            else -> {
                // arg : identifiant du membre
                val userId = arg as String
                val currentState = viewModel.uiState.value
                if (!currentState.isCurrentUserOwner) {
                    viewModel.uiState.update { it.copy(userMessage = "Seul le proprietaire peut retirer des membres") }
                    return
                }
                val currentUserId = SessionManager.userId
                // An owner passing their own id clears the owner check but stops here, being sent
                // to the leave path, which in GroupRepository refuses owners anyway.
                if (userId == currentUserId) {
                    viewModel.uiState.update { it.copy(userMessage = "Utilisez 'Quitter le groupe' pour vous retirer") }
                    return
                }
                if (!NetworkMonitor.isNetworkAvailable) {
                    viewModel.uiState.update { it.copy(userMessage = "Pas de connexion reseau") }
                    return
                }
                // The removal only starts once all three checks pass, in the order owner, self,
                // network.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = GroupActionContinuation(viewModel, userId, null, 4))
            }
        }
    }
}
