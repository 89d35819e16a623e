package app.gesture

import app.call.state.NameKind
import app.call.state.NameResolver
import app.contacts.saveDirectoryName
import app.security2.SessionManager
import app.chat4.ChatViewModel as CallSessionViewModel
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.ui.common.BlockEvent
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies for refreshing a user's display name and toggling a user's
 * blocked state (the selection copy is in pending/app/gesture/UserActionCoroutineLibraryCopies.kt).
 */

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
    if (!displayName.isBlank() && NameResolver.isRealName(displayName, userId)) {
        if (SessionManager.isSessionActive()) {
            saveDirectoryName(userId, displayName)
        }
        NameResolver.cacheName(userId, displayName, NameKind.USER, true)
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
