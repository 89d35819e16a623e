/*
 * Runs one of two cleanup jobs as a suspend lambda, chosen by caseId, with its inputs passed in
 * six untyped slots that each case casts to the type it needs. Case 0 tears down a call session:
 * it disables the local tracks, closes and drops the peer connection, waits, releases capture and
 * the media sources, disposes the factory, clears the signaling client's replay and scope, and
 * resets the session flags. Case 4 removes selected storage items from disk, shared storage, the
 * server and the messages table, then starts a reload and clears the selection. The caller must
 * place each argument in the slot its case reads, since a wrong type fails with
 * ClassCastException.
 */
package app.webrtc.session

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.data.remote.api.RestClient
import app.chat.store.SecureDatabase
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.attachments.StorageItemsLoader
import app.messages.MessageSelectionViewModel
import com.cyvofen.govchat.ui.common.FileManager

@Suppress("UNCHECKED_CAST")
internal class RtcCoroutine(
    private val caseId: Int,
    @JvmField var slot1: Any?,
    @JvmField var slot2: Any?,
    @JvmField var slot3: Any?,
    @JvmField var slot4: Any?,
    @JvmField var slot5: Any?,
    @JvmField var slot6: Any?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /** Case 0 as WebRtcSessionManager builds it: the six slots in order, no continuation. */
    constructor(slot1: Any?, slot2: Any?, slot3: Any?, slot4: Any?, slot5: Any?, slot6: Any?) :
        this(0, slot1, slot2, slot3, slot4, slot5, slot6, null)

    /**
     * Any caseId other than 0 or 4 throws, and the value each case returns is discarded.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> stopSession()
            4 -> deleteItems()
            else -> throw IllegalArgumentException("RtcCoroutine case $caseId is not built here")
        }
    }

    // ═══════════════════════════════════════════════════════════
    // 0) Releases the tracks, peer connection and media sources of a session
    // ═══════════════════════════════════════════════════════════
    private suspend fun stopSession(): Any? {
        // These two casts sit outside the try, so a wrong type in slot3 or slot4 reaches the
        // caller instead of being logged.
        val sessionManager = slot3 as WebRtcSessionManager
        val capturer = slot4 as org.webrtc.VideoCapturer?

        try {
            val localVideoTrack = slot1 as org.webrtc.VideoTrack?
            val localScreenShareTrack = slot2 as org.webrtc.VideoTrack?
            val localAudioTrack = sessionManager.localAudioTrack
            
            // Disabling the tracks first means they stop carrying media before their sources are
            // disposed further down.
            localVideoTrack?.setEnabled(false)
            localScreenShareTrack?.setEnabled(false)
            localAudioTrack?.setEnabled(false)
            
            // Close the peer connection before stopping capture
            try { 
                // If close or dispose throws, the remaining lines of this block are skipped, but
                // the client is still dropped just after.
                sessionManager.peerConnectionClient?.peerConnection?.close()
                sessionManager.peerConnectionClient?.peerConnection?.dispose()
                sessionManager.peerConnectionClient?.peerConnection = null
                sessionManager.peerConnectionClient?.remoteSinks?.clear()
            } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "PeerConnection close error (ignoré)", e) }
            
            sessionManager.peerConnectionClient = null

            // This 300 ms wait sits between closing the connection and stopping capture. It runs
            // to its end even if the calling scope is cancelled, so the rest of the cleanup still
            // runs.
            kotlinx.coroutines.withContext(kotlinx.coroutines.NonCancellable) { kotlinx.coroutines.delay(300) }

            // Each release has its own try, so one failure is logged and the remaining releases
            // still run.
            try { capturer?.stopCapture() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "Capturer stopCapture error (ignoré)", e) }
            try { capturer?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "Capturer dispose error (ignoré)", e) }
            try { (slot5 as org.webrtc.VideoSource?)?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "VideoSource dispose error (ignoré)", e) }
            try { (slot6 as org.webrtc.AudioSource?)?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "AudioSource dispose error (ignoré)", e) }

            val factory = sessionManager.streamFactory
            
            try {
                // A factory dispose failure is logged at error level and cleanup goes on.
                factory.factory.dispose()
            } catch (e: Exception) {
                android.util.Log.e("StreamPeerConnectionFactory", "Failed to dispose factory", e)
            }

            // Resetting the replay cache keeps a later collector from receiving stale events, and
            // cancelling the scope stops the client's coroutines.
            val signalingClient = sessionManager.signalingClient
            (signalingClient.events as MutableSharedFlow<*>).resetReplayCache()
            (signalingClient.scope as CoroutineScope).cancel()

            // Reset initialization flags
            sessionManager.mediaInitializedFlag.set(false)
            // Both flags are cleared only if nothing threw out to the outer catch, such as a
            // failed slot cast. Otherwise they stay set.
            sessionManager.initializedFlag.set(false)

        } catch (e: Exception) {
            android.util.Log.e("WebRtcSessionManager", "Cleanup error", e)
        }
        return Unit
    }

    // ═══════════════════════════════════════════════════════════
    // 4) Deletes the selected storage items locally, on the server and in the database
    // ═══════════════════════════════════════════════════════════
    private suspend fun deleteItems(): Any? {
        // These casts and the isDeleting update run before the try, so a wrong slot type throws
        // before any state is touched.
        val storageViewModel = slot4 as MessageSelectionViewModel
        val ids = slot5 as List<String>
        // The contact whose storage is shown, null on the global storage screen.
        val currentUserId = slot6 as String?
        val context = slot1 as? android.content.Context
        
        val flow = storageViewModel.mutableState
        flow.value = flow.value.copy(isDeleting = true)
        try {
            // Without a database the method returns here, but the finally block still clears the
            // selection and the deleting flag.
            val db = SecureDatabase.getDatabase() ?: return Unit
            
            val stateVal = flow.value
            val mediaItems = stateVal.medias
            // Ids that match no loaded item skip the file and server steps, but they are still
            // passed to the database delete.
            val allItems = stateVal.documents + mediaItems
            
            val itemsToDelete = allItems.filter {
                ids.contains(it.messageId)
            }
            itemsToDelete.forEach { item ->
                val localPath = item.localUri
                if (localPath != null) {
                    try {
                        val file = when {
                            localPath.startsWith("file://") -> Uri.parse(localPath).path?.let { File(it) }
                            localPath.startsWith("/") -> File(localPath)
                            else -> null
                        }
                        if (file != null && file.exists()) {
                            // The result of delete is ignored, so a file that stays on disk is not
                            // reported.
                            file.delete()
                        }
                    } catch (e: Exception) {
                        Log.e("StorageVM", "Error deleting file: $localPath", e)
                    }
                }
                // The kept copy (GovChat Images, Video, Audio, Documents) is found by its name:
                // a row's local_uri names the sent file's pending copy or nothing.
                if (context != null && item.fileName != null && item.mimeType != null) {
                    // This runs even when the local file delete failed, and any match in shared
                    // storage is removed through the content resolver.
                    FileManager.findLocalFileUri(context, item.fileName, item.mimeType)?.let { context.contentResolver.delete(it, null, null) }
                }
                // Only items held on the server carry a fileId.
                run {
                    val serverFileId = item.fileId
                    if (serverFileId != null) {
                        try {
                            // Server deletes run one after another in this coroutine. A failure is
                            // logged and the loop moves to the next item.
                            RestClient.api.deleteFile(serverFileId)
                        } catch (e: Exception) {
                            Log.e("StorageVM", "Error deleting server file: $serverFileId", e)
                        }
                    }
                }
            }
            
            if (ids.isNotEmpty()) {
                // Three ids give "?,?,?", so the clause becomes message_id IN (?,?,?) with the ids
                // bound as arguments and not spliced into the SQL.
                val placeholders = ids.joinToString(",") { "?" }
                db.delete(
                    "messages",
                    "message_id IN ($placeholders)",
                    ids.toTypedArray()
                )
            }
            // The reload is launched on IO and not awaited, so the finally block below runs before
            // it finishes.
            val scope = storageViewModel.viewModelScope
            scope.launch(
                Dispatchers.IO,
            ) { StorageItemsLoader(1, storageViewModel, currentUserId).run() }
        } catch (e: Exception) {
            Log.e("StorageVM", "Error deleting items", e)
        } finally {
            // This runs on success, on error and on the early return, and it always leaves
            // selection mode off and clears isDeleting.
            flow.value = flow.value.copy(
                selectedIds = emptySet(),
                isSelectionMode = false,
                isDeleting = false
            )
        }
        return Unit
    }
}
