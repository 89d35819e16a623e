/*
 * Joins a group call through the repository and records the room name as the E2EE key id. It takes
 * the room key from the cache or waits for it, then connects the session and starts the app-level
 * group call. Any failure, including a missing key, sets an error and resets the view-model state.
 */
package groupcall

import app.calls.AppCore
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.security.protocol.CallE2EEKeyManager
import app.messaging.GroupCallRepository

class JoinGroupCallCoroutine(
    private val groupId: String,
    private val viewModel: GroupCallViewModel,
    private val displayName: String,
) {
    suspend fun run() {
        GroupCallRepository.joinCall(groupId)
            .onSuccess { result ->
                viewModel.e2eeKeyId = result.roomName
                viewModel._uiState.value = viewModel.uiState.value.copy(isVideo = result.isVideo)

                // Clé en cache, sinon attente de sa réception : sans clé disponible,
                // erreur explicite plutôt qu'une connexion.
                val key = CallE2EEKeyManager.getCachedKey(result.roomName)
                    ?: CallE2EEKeyManager.awaitKey(result.roomName, groupId)
                // With no key the call is marked DISCONNECTED with a message, and no connection is
                // attempted.
                if (key == null) {
                    android.util.Log.e("GroupCallVM", "Impossible de sécuriser l'appel — clé E2EE non reçue")
                    viewModel._uiState.value = viewModel.uiState.value.copy(
                        connectionState = ConnectionState.DISCONNECTED,
                        error = "Impossible de sécuriser l'appel. Réessayez.",
                    )
                    viewModel.resetState()
                    return@onSuccess
                }

                // The session connects only after a key is in hand, and startGroupCall runs after
                // connect returns.
                viewModel.callSession.connect(result.lkUrl!!, result.token!!, result.isVideo, key)
                AppCore.startGroupCall(viewModel.getApplication(), groupId, displayName, result.isVideo)
            }
            .onFailure { error ->
                android.util.Log.e("GroupCallVM", "Erreur rejoindre: ${error.message}")
                // error.message may be null, which leaves error null.
                viewModel._uiState.value = viewModel.uiState.value.copy(error = error.message)
                viewModel.resetState()
            }
    }
}
