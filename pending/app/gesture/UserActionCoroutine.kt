package app.gesture

import app.call.state.NameKind
import app.call.state.NameResolver
import app.contacts.saveDirectoryName
import app.executor.AppHelpers
import app.security2.SessionManager
import app.ui.shared.CallSessionViewModel
import clip.ClipContents
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.ui.common.BlockEvent
import handles.HandleVisibility
import kotlinx.coroutines.flow.update
import range.SelectionRange
import range.SelectionRanges
import transform.MaskedTransformation

/**
 * Coroutine bodies for copying a selection, refreshing a user's display name
 * and toggling a user's blocked state.
 */

/**
 * Copy the selected text to the clipboard, optionally collapsing the selection
 * to its end first. Does nothing for an empty selection or masked input.
 */
internal suspend fun ActionHost.runUserAction(cancelSelection: Boolean) {
    // An empty selection has nothing to copy, so the clipboard and the value are left untouched.
    if (SelectionRange.isCollapsed(currentValue().selection)) return
    if (transformation is MaskedTransformation) return

    // The slice is taken before the selection is collapsed below, so the copied text comes from
    // the original selection.
    val slice = AppHelpers.sliceSelection(currentValue())

    if (cancelSelection) {
        // Leave a collapsed cursor at the end of the former selection.
        val end = SelectionRange.end(currentValue().selection)
        onValueChange.invoke(
            ActionHost.createValue(
                currentValue().text,
                SelectionRanges.create(end, end),
            )
        )
        setHandleState(HandleVisibility.None)
    }
    // With no clipboard the copy is skipped, even if the selection was already collapsed above.
    clipboard?.setContent(ClipContents.fromText(slice))
}

/**
 * Load the user's profile and store its display name when it is not blank and
 * accepted by [NameResolver]. Returns the stored name, or null.
 */
internal suspend fun fetchDisplayName(userId: String, skipFetch: Boolean): String? {
    if (skipFetch) return null
    val profile = RestClient.api.getUserProfile(userId)
    val displayName = profile.displayName
    // Blank names are never stored and give null. The contact is updated only for a logged-in
    // session, but the name is saved either way.
    if (!displayName.isBlank() && NameResolver.shouldStore(displayName, userId)) {
        if (SessionManager.isLoggedIn()) {
            saveDirectoryName(userId, displayName)
        }
        NameResolver.save(userId, displayName, NameKind.USER, true)
        return displayName
    }
    return null
}

/** Block or unblock the user depending on the current state and publish the result. */
internal suspend fun CallSessionViewModel.toggleBlock() {
    try {
        val wasBlocked = state.value.isBlocked
        if (wasBlocked) {
            RestClient.api.unblockUser(userId)
        } else {
            RestClient.api.blockUser(userId)
        }
        // The new state is the flip of the value read before the request, not something reported
        // back by the server.
        val nowBlocked = !wasBlocked
        state.update { it.copy(isBlocked = nowBlocked, isLoading = false) }
        BlockEvent.emit(userId, nowBlocked)
    } catch (e: Exception) {
        // On failure isBlocked keeps its old value and no BlockEvent is emitted; only the loading
        // flag is cleared.
        state.update { it.copy(isLoading = false) }
    }
}
