package app.navigation

import app.chat.store.ConversationDao
import com.cyvofen.govchat.data.remote.api.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Deletes the conversation with [contactId], removes its uploaded files on the server
 * in the background and then runs the home navigation on the main thread.
 */
internal fun SyncCoroutine(
    contactId: String,
    navState: v8.x_2,
    variant: Int
): suspend CoroutineScope.() -> Unit = {
    val result = ConversationDao.deleteConversation(contactId)
    if (result.success && result.serverFileIds.isNotEmpty()) {
        // Fire and forget physical file deletions on backend
        val pendingFiles = result
        // launch does not suspend, so navigation does not wait for these deletions. Failed
        // deletions are dropped and never retried.
        launch {
            for (serverFileId in pendingFiles.serverFileIds) {
                try {
                    val api = RestClient.api
                    api.deleteFile(serverFileId)
                } catch (e: Exception) {
                    // ignore failures
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        // Navigation always runs on the main dispatcher, whether or not the delete succeeded.
        // HomeNavigateCoroutine is a compiled suspend lambda (scope, continuation); the cast calls it as one.
        @Suppress("UNCHECKED_CAST")
        (HomeNavigateCoroutine(navState, null, variant) as suspend CoroutineScope.() -> Any?)(this)
    }
}
