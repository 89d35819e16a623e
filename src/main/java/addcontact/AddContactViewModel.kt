package addcontact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the add-contact screen (route add_contact). Resolving an invite code
 * (CoroutineBlock kind 17) updates uiStateFlow and clears isResolving when resolve has returned.
 */
class AddContactViewModel : ViewModel() {
    val uiStateFlow = MutableStateFlow(AddContactUiState())

    /** True while an invite code is being resolved. */
    var isResolving = false

    /**
     * Resolves the invite [code] (a code or an invite link) on IO, as CoroutineBlock kind 17 does;
     * [onAdded] gets the new contact's id. Ignored while an earlier code is still being resolved.
     */
    fun resolve(code: String, onAdded: (String) -> Unit) {
        if (isResolving) return
        isResolving = true
        viewModelScope.launch(Dispatchers.IO) { CoroutineBlock(this@AddContactViewModel, code, onAdded, 17).invoke(this) }
    }
}
