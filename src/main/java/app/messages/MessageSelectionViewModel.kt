/*
 * Keeps the storage screen's state as one immutable StorageUiState in a MutableStateFlow, exposed
 * read-only as state. Each selection method publishes a whole new copy, so collectors always see a
 * fresh value.
 */
package app.messages

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MessageSelectionViewModel : ViewModel() {

    val mutableState = MutableStateFlow(
        StorageUiState(true, emptyList(), emptyList(), emptyList(), emptySet(), false, false, 0L, 0L)
    )

    val state: StateFlow<StorageUiState> = mutableState.asStateFlow()

    /** The image shown in the app's preview over the storage screen (SharedItemAction), or null. */
    val previewUri = mutableStateOf<Uri?>(null)

    fun clearSelection() {
        mutableState.value = mutableState.value.copy(selectedIds = emptySet(), isSelectionMode = false)
    }

    fun startSelection(messageId: String) {
        mutableState.value = mutableState.value.copy(selectedIds = setOf(messageId), isSelectionMode = true)
    }

    /**
     * Adds or removes [messageId]; leaves selection mode when nothing stays selected.
     */
    fun toggleSelection(messageId: String) {
        // Works on a new set so the set inside the current state is not changed before the copy is
        // published.
        val selected = mutableState.value.selectedIds.toMutableSet()
        if (selected.contains(messageId)) {
            selected.remove(messageId)
        } else {
            selected.add(messageId)
        }
        if (selected.isEmpty()) {
            mutableState.value = mutableState.value.copy(selectedIds = emptySet(), isSelectionMode = false)
            return
        }
        // isSelectionMode is left as it was, so a toggle before startSelection only adds the id.
        mutableState.value = mutableState.value.copy(selectedIds = selected)
    }

    companion object {
        val URL_PATTERN = Regex(
            """https?://[^\s<>"{}|\\^`\[\]]+"""
        )
    }
}
