/*
 * Loads attachments and links for one contact, or for all contacts, from the secure database and
 * publishes them into the view model's mutable state. Mode 0 of run relaunches a mode-1 loader on
 * the IO dispatcher in the view model scope, and other modes load in the caller's coroutine. load
 * sets isLoading and scans the messages table newest first. It sorts file messages into media or
 * documents and pulls URLs out of text messages. It then writes all three lists with their size
 * totals and clears isLoading, while a failure only clears isLoading.
 */
package app.attachments

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.call.state.NameResolver
import app.chat.store.SecureDatabase
import app.messages.MessageSelectionViewModel
import app.messages.StorageItem
import app.messages.StorageItemType
import app.mime.MimeTypes
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StorageItemsLoader(
    private val mode: Int,
    private val viewModel: MessageSelectionViewModel,
    private val contactId: String?
) {

    /**
     * In mode 0 this returns at once because the launched coroutine is not awaited; in any other
     * mode it suspends until load finishes.
     */
    suspend fun run() {
        when (mode) {
            // Mode 0 hands the actual loading off to the IO dispatcher
            0 -> { viewModel.viewModelScope.launch(Dispatchers.IO) { StorageItemsLoader(1, viewModel, contactId).load() } }
            else -> { load() }
        }
    }

    private suspend fun load() {
        // Loading is flagged before any database work, and every exit path below sets it back to
        // false.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
        try {
            // A null database ends the load with isLoading cleared and the previously published
            // lists left as they were.
            val db = SecureDatabase.getDatabase() ?: run {
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)
                return
            }
            // Images, video and audio go to mediaItems, other files go to sortedItems, and
            // extracted URLs go to urlItems.
            val mediaItems = mutableListOf<StorageItem>()
            val sortedItems = mutableListOf<StorageItem>()
            val urlItems = mutableListOf<StorageItem>()

            // A null contactId leaves both the selection and its arguments null, so the query
            // covers messages of every contact.
            val selection = if (contactId != null) "contact_id = ?" else null
            val selectionArgs = if (contactId != null) arrayOf(contactId) else null
            // This column order fixes the cursor indexes 0 to 5 read below.
            val projectionArgs = arrayOf("message_id", "contact_id", "content", "timestamp", "local_uri", "is_from_me")

            // Rows come back newest first, so each list keeps that order, and use closes the
            // cursor even when processing throws.
            db.query("messages", projectionArgs, selection, selectionArgs, null, null, "timestamp DESC")
                .use { cursor ->
                    while (cursor.moveToNext()) {
                        // A row with a null message id, contact id or content is skipped, while a
                        // null local URI is kept.
                        val messageId = cursor.getString(0) ?: continue
                        val cId = cursor.getString(1) ?: continue
                        val content = cursor.getString(2) ?: continue
                        val timestamp = cursor.getLong(3)
                        val localUri = cursor.getString(4)
                        // Only a stored 1 marks a message as sent from this device; 0 or any other
                        // value counts as received.
                        val isFromMe = cursor.getInt(5) == 1
                        val name = NameResolver.resolveName(cId)

                        // Both finished and pending file messages count as attachments, and a row
                        // whose metadata cannot be extracted produces no item.
                        if (content.startsWith("FILE:") || content.startsWith("FILE_PENDING:")) {
                            // A parsed file whose name contains the case-sensitive voice prefix is
                            // left out of both buckets.
                            FileManager.extractMetaFromRaw(content)?.let { meta ->
                                if (!meta.filename.contains("cyvofen_voice_", false)) {
                                    val mime = meta.mimeType
                                    // The checks run in order and the first match wins, so a MIME
                                    // type that is not recognised as image, video or audio becomes
                                    // DOCUMENT.
                                    val type = when {
                                        MimeTypes.isImage(mime) -> StorageItemType.IMAGE
                                        MimeTypes.isVideo(mime) -> StorageItemType.VIDEO
                                        MimeTypes.isAudio(mime) -> StorageItemType.AUDIO
                                        else -> StorageItemType.DOCUMENT
                                    }
                                    val item = StorageItem(
                                        messageId = messageId, contactId = cId, contactName = name, timestamp = timestamp, type = type,
                                        fileName = meta.filename, mimeType = mime, fileSize = meta.size,
                                        localUri = localUri, fileId = meta.fileId, isFromMe = isFromMe
                                    )
                                    if (type == StorageItemType.IMAGE || type == StorageItemType.VIDEO || type == StorageItemType.AUDIO) {
                                        mediaItems.add(item)
                                    } else {
                                        sortedItems.add(item)
                                    }
                                }
                            }
                        } else if (!content.startsWith("CALL:") && !content.startsWith("SYSTEM:")) {
                            // Text other than CALL: and SYSTEM: messages is scanned for URLs.
                            // Because distinct gives one LINK item per URL per message, a URL
                            // repeated within one message yields one item, but the same URL in two
                            // messages yields two.
                            MessageSelectionViewModel.URL_PATTERN.findAll(content).map { it.value }.distinct().forEach { url ->
                                var title: String? = null
                                var description: String? = null
                                // A failing preview lookup is swallowed so the link is still
                                // listed; that case, like a missing row, leaves title and
                                // description null.
                                try {
                                    db.rawQuery("SELECT title, description FROM link_previews WHERE url = ?", arrayOf(url)).use { c ->
                                        if (c.moveToFirst()) { title = c.getString(0); description = c.getString(1) }
                                    }
                                } catch (ignored: Exception) {}

                                urlItems.add(
                                    StorageItem(
                                        messageId = messageId, contactId = cId, contactName = name, timestamp = timestamp,
                                        type = StorageItemType.LINK, url = url, linkTitle = title,
                                        linkDescription = description, isFromMe = isFromMe
                                    )
                                )
                            }
                        }
                    }
                }
            // Each total is the plain sum of fileSize over its bucket: two media files of 1000 and
            // 500 give 1500. An empty bucket gives 0.
            val totalMB = mediaItems.sumOf { it.fileSize }
            val totalSortMB = sortedItems.sumOf { it.fileSize }
            // The lists and totals are published in a single state assignment, so observers see
            // them change together.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false, medias = mediaItems, documents = sortedItems,
                links = urlItems, totalMediaSize = totalMB, totalDocSize = totalSortMB
            )
        } catch (e: Exception) {
            // Any exception during the query or row handling drops the partly built lists and only
            // clears isLoading, keeping the earlier lists in state.
            Log.e("StorageVM", "Error loading storage items", e)
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false)
        }
    }
}
