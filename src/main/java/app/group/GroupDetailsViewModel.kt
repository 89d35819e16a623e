package app.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.loadContacts
import app.coroutines.CoroutineBlock
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the group details screen (route group_details/{groupId}). Its work is done by the
 * helper classes: loading by CoroutineBlock kind 13 (applied by GroupDetailsUpdater.update);
 * the screen's actions are MemberActionLambda(viewModel, 0) to add members, MemberActionLambda
 * (viewModel, 1) to remove one, and DispatchingTask(12, viewModel, onSuccess) to leave; their
 * requests run in GroupActionContinuation kinds 2, 4 and 3.
 */
class GroupDetailsViewModel : ViewModel() {
    val uiState = MutableStateFlow(GroupDetailsUiState())

    /** The group shown; set by [loadGroupDetails]. */
    var groupId: String = ""

    init {
        // A change of the user's groups (members added or removed, a sync) shows the group again.
        viewModelScope.launch { GroupRepository.groupChanged.collect { if (groupId.isNotEmpty()) loadGroupDetails(groupId) } }
        // The repository's results (added, removed, the owner can't leave, errors) show as the screen's message.
        viewModelScope.launch {
            GroupRepository.messages.collect { result ->
                val text = when (result) { is GroupError -> result.message; is GroupSuccess -> result.message }
                uiState.update { it.copy(userMessage = text) }
            }
        }
    }

    /** Loads the group, its members and the contacts that can be added (CoroutineBlock kind 13). */
    fun loadGroupDetails(groupId: String) {
        this.groupId = groupId
        viewModelScope.launch { CoroutineBlock(this@GroupDetailsViewModel, groupId, 13).invoke(this) }
    }

    /**
     * The contacts that can be added to the group: the stored contact list without those in
     * [memberIds]. It fills GroupDetailsUiState.availableContacts.
     */
    fun buildMemberItems(memberIds: List<String>): List<ContactUI> =
        loadContacts().filter { it.id !in memberIds }
}
