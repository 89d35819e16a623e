package app.navigation

import com.cyvofen.govchat.data.remote.api.RestClient
import app.chat.store.DeleteResult

/** Deletes the given uploaded files on the server, ignoring failures. */
internal fun PendingFileDeleter(
    pendingFiles: DeleteResult
) = suspend {
    // Each file is tried once on its own, so one failure does not stop the rest. An empty list
    // does nothing.
    for (serverFileId in pendingFiles.serverFileIds) {
        try {
            val api = RestClient.api
            api.deleteFile(serverFileId)
        } catch (e: Exception) {
            // ignore
        }
    }
}
