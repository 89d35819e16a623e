/*
 * Runs one of several background jobs picked by typeTag, with key meaning a group id, a message
 * id, a URL or a contact key depending on the job. Tag 0 reads a group's stashed encrypted rows,
 * decrypts them through the session's crypto engine, saves each result and then deletes its stash
 * row. Tag 1 flags a message as deleted for everyone, removes its local file and emits change
 * events. Tags 2 and 3 read a cached link preview or fetch a page, parse its head and cache the
 * result in memory and the database. Any other tag resolves a display name.
 */
package app.messaging

import android.content.ContentValues
import android.util.Base64
import android.util.Log
import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine
import app.contacts.getDisplayName
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.linkpreview.LinkPreviewData
import app.linkpreview.LinkPreviewRepository
import okhttp3.Request
import app.security2.SessionManager
import app.chat.store.ConversationDao
import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.chat.store.StashedMessage
import app.storage.CloseHelper

/**
 * Coroutine body for several IO tasks on [key], chosen by [typeTag]:
 * 0 retries stashed group messages, 1 deletes a message for everyone,
 * 2 reads a cached link preview, 3 fetches a link preview and any other
 * value resolves a display name.
 */
class MessageTaskCoroutine(val key: String, val typeTag: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns Unit for tags 0 and 1, a LinkPreviewData or null for tags 2 and 3, and a String for
     * any other tag.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (typeTag) {
            // Retry decrypting the messages stashed for the group
            0 -> {
                val db = SecureDatabase.getDatabase()
                // With no database the list is empty, so the retry loop below never runs.
                val stashedMessages = if (db == null) emptyList<StashedMessage>() else {
                    val list = mutableListOf<StashedMessage>()
                    try {
                        // Rows come back oldest first, so earlier messages are retried before
                        // later ones; use closes the cursor even if mapping a row throws.
                        db.query("pending_decryption", null, "group_id = ?", arrayOf(key), null, null, "timestamp ASC").use { cursor ->
                            while (cursor.moveToNext()) {
                                list.add(
                                    StashedMessage(
                                        id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                                        groupId = cursor.getString(cursor.getColumnIndexOrThrow("group_id")),
                                        senderId = cursor.getString(cursor.getColumnIndexOrThrow("sender_id")),
                                        messageId = cursor.getString(cursor.getColumnIndexOrThrow("message_id")),
                                        payload = cursor.getString(cursor.getColumnIndexOrThrow("payload")),
                                        timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A read error is logged and whatever rows were read before it are still
                        // retried.
                        Log.e("MessageDAO", "Erreur lecture stash", e)
                    }
                    list
                }
                if (stashedMessages.isNotEmpty()) {
                    Log.i("MessageRepository", "Tentative de déchiffrement de " + stashedMessages.size + " messages en attente pour " + key)
                    // The cast sits outside the per-message try, so an engine of another type
                    // throws out of invoke instead of being logged.
                    val cryptoEngine = SessionManager.cryptoEngine as QuantumCryptoEngine
                    // An empty member list turns the membership check below off, so every sender
                    // is accepted.
                    val expectedMembers = CloseHelper.getGroupMemberIds(key)
                    for (msg in stashedMessages) {
                        try {
                            // Guard: skip messages from senders no longer in the group
                            if (expectedMembers.isNotEmpty() && !expectedMembers.contains(msg.senderId)) {
                                Log.w(
                                    "MessageRepository",
                                    "Sender " + msg.senderId.take(8) + " n'est plus membre du groupe, suppression du message orphelin"
                                )
                                // The orphan row is removed for good rather than kept for a later
                                // retry.
                                MessageDao.deletePendingDecryption(msg.id)
                                continue
                            }
                            val now = System.currentTimeMillis()
                            val existingMessageId = msg.messageId
                            val capturedSenderId = msg.senderId
                            val capturedId = msg.id
                            val capturedTimestamp = msg.timestamp
                            // A row stashed eight days ago gives an age of about 691200000 ms,
                            // which is above the limit, so it is deleted unread.
                            if ((now - capturedTimestamp) > 604800000L) { // 7 days
                                Log.w(
                                    "MessageRepository",
                                    "Message stashé " + existingMessageId.take(8) + " expiré (>7 jours), suppression"
                                )
                                MessageDao.deletePendingDecryption(capturedId)
                                continue
                            }
                            // A malformed payload throws here; the catch below logs it and the row
                            // stays stashed.
                            val encryptedBytes = Base64.decode(msg.payload, 2)
                            // A null result leaves the row in place, so the next run of tag 0
                            // tries it again.
                            val decrypted = cryptoEngine.decryptGroup(capturedSenderId, encryptedBytes)
                            if (decrypted != null) {
                                val decryptedContent = String(decrypted, Charsets.UTF_8)
                                // Wipe the plaintext bytes once copied into the string
                                decrypted.fill(0)
                                val capturedGroupId = msg.groupId
                                val capturedTimestamp2 = msg.timestamp
                                // The save runs on the IO dispatcher. The stash row is deleted
                                // only after the save has finished.
                                withContext(Dispatchers.IO) {
                                    saveReceivedMessage(decryptedContent, capturedGroupId, capturedSenderId, capturedTimestamp2, existingMessageId, null, null, null, null, capturedGroupId)
                                }
                                // If the save throws, this delete is skipped and the message is
                                // retried later instead of being lost.
                                MessageDao.deletePendingDecryption(capturedId)
                            }
                        } catch (e: Exception) {
                            // Each failure is logged and the loop moves on, so one bad row does
                            // not block the others.
                            Log.w("MessageRepository", "Échec retry stash message " + msg.id)
                        }
                    }
                }
                Unit
            }
            // Mark a message as deleted for everyone and remove its local file
            1 -> {
                // Without a database nothing is changed and the job ends quietly.
                val db = SecureDatabase.getDatabase() ?: return Unit
                var conversationId: String? = null
                try {
                    // Only the first matching row is read; its contact_id is used below as the
                    // conversation to refresh.
                    db.query("messages", arrayOf("local_uri", "contact_id"), "message_id = ?", arrayOf(key), null, null, null).use { cursor ->
                        if (cursor.moveToFirst()) {
                            val localUri = cursor.getString(0)
                            conversationId = cursor.getString(1)
                            if (localUri != null && !localUri.isBlank()) {
                                try {
                                    // Stripping the scheme turns a file URI into a plain path; a
                                    // value without the prefix passes through unchanged.
                                    val path = localUri.removePrefix("file://")
                                    val file = File(path)
                                    if (file.exists()) {
                                        // The result of delete is not checked, so a file that
                                        // cannot be removed leaves no trace in the log.
                                        file.delete()
                                    }
                                } catch (e: Exception) {
                                    // Ignore file deletion errors
                                }
                            }
                        }
                    }
                    // The row is kept but its text and file link are cleared, so the message still
                    // shows as deleted rather than vanishing.
                    val values = ContentValues().apply {
                        put("deleted_for_everyone", 1)
                        put("content", "")
                        putNull("local_uri")
                    }
                    // The update runs even if the query found no row; then zero rows change and no
                    // refresh or event follows.
                    val rowsUpdated = db.update("messages", values, "message_id = ?", arrayOf(key))
                    if (rowsUpdated > 0) {
                        if (conversationId != null) {
                            ConversationDao.refreshConversationAfterDelete(conversationId)
                        }
                        // Both emits return without suspending, so listeners are told only after
                        // the database update has succeeded.
                        MessageDao.messageDeletedEvents.tryEmit(key)
                        MessageDao.messagesChanged.tryEmit(Unit)
                    }
                } catch (e: Exception) {
                    Log.e("MessageDAO", "Erreur markDeletedForEveryone", e)
                }
                Unit
            }
            // Read a cached link preview
            2 -> {
                // A missing database is reported as null, the same as a cache miss.
                val db = SecureDatabase.getDatabase() ?: return null
                try {
                    // Only the first stored row for the URL is used.
                    db.rawQuery("SELECT title, description, image_url, site_name FROM link_previews WHERE url = ?", arrayOf(key)).use { cursor ->
                        if (cursor.moveToFirst()) {
                            LinkPreviewData(
                                url = key,
                                title = cursor.getString(0),
                                description = cursor.getString(1),
                                imageUrl = cursor.getString(2),
                                siteName = cursor.getString(3)
                            )
                        } else null
                    }
                } catch (e: Exception) {
                    // A query error is also turned into null, so callers cannot tell it from a
                    // miss.
                    null
                }
            }
            // Fetch a page, build its link preview and cache it
            3 -> {
                // The key is used as the URL itself; an invalid URL throws here, outside any catch
                // in this branch.
                val request = Request.Builder()
                    .url(key)
                    .addHeader("User-Agent", "Mozilla/5.0 (compatible; LinkPreview/1.0)")
                    .addHeader("Accept", "text/html")
                    .build()
                // The call blocks until the response headers arrive; network errors are not caught
                // and leave invoke as exceptions.
                val response = LinkPreviewRepository.client.newCall(request).execute()
                // Each path that gives up closes the response at once so the connection is
                // released.
                val htmlContent = if (!response.isSuccessful) {
                    response.close()
                    null
                } else {
                    val contentType = response.header("Content-Type") ?: ""
                    // Skipped types are checked first, so a type matching both a skipped prefix
                    // and HTML is still dropped.
                    val isImage = LinkPreviewRepository.skippedContentTypes.any { prefix -> contentType.contains(prefix, ignoreCase = true) }
                    if (isImage) {
                        response.close()
                        null
                    } else if (!contentType.contains("text/html", ignoreCase = true) && !contentType.contains("xhtml", ignoreCase = true)) {
                        response.close()
                        null
                    } else {
                        val responseBody = response.body
                        if (responseBody == null) {
                            response.close()
                            null
                        } else {
                            // Read at most 256 KiB and keep only the head section
                            val bufferedSource = responseBody.source()
                            val content = try {
                            // request may return false when the body is shorter; the buffer then
                            // holds whatever arrived, and readLen caps the read at 262144 bytes.
                            bufferedSource.request(262144L)
                            val buffer = bufferedSource.buffer
                            val readLen = minOf(buffer.size, 262144L)
                            buffer.clone().readString(readLen, Charsets.UTF_8)
                            } finally {
                                // The finally closes the response even if reading or decoding
                                // throws.
                                response.close()
                            }
                            val headEnd = content.indexOf("</head>", ignoreCase = true)
                            // If the head closes at index 1200, the first 1207 characters are kept
                            // so the tag itself is included; if it is missing or at index 0, the
                            // first 50000 characters are kept.
                            content.take(if (headEnd > 0) headEnd + 7 else 50000)
                        }
                    }
                }
                if (htmlContent == null) return null
                // Open Graph wins over Twitter tags, which win over the title element; only the
                // title element text is trimmed and decoded here.
                val title = LinkPreviewRepository.extractMetaContent(htmlContent, "og:title") ?: LinkPreviewRepository.extractMetaContent(htmlContent, "twitter:title") ?: Regex("<title[^>]*>([^<]+)</title>", RegexOption.IGNORE_CASE).find(htmlContent)?.groupValues?.getOrNull(1)?.let { with(LinkPreviewRepository) { it.trim().decodeHtmlEntities() } }
                val description = LinkPreviewRepository.extractMetaContent(htmlContent, "og:description") ?: LinkPreviewRepository.extractMetaContent(htmlContent, "twitter:description") ?: LinkPreviewRepository.extractMetaContent(htmlContent, "description")
                var imageUrl = LinkPreviewRepository.extractMetaContent(htmlContent, "og:image") ?: LinkPreviewRepository.extractMetaContent(htmlContent, "twitter:image")
                val originalUrl = key
                val resolvedImageUrl = if (imageUrl == null || imageUrl.startsWith("http")) imageUrl else when {
                    // A protocol-relative address is always given https, whatever scheme the page
                    // used.
                    imageUrl.startsWith("//") -> "https:" + imageUrl
                    imageUrl.startsWith("/") -> {
                        val base = originalUrl.substringBefore("://")
                        val rootPath = base + "://" + originalUrl.removePrefix(base + "://").substringBefore("/")
                        rootPath + imageUrl
                    }
                    else -> imageUrl
                }
                val siteName = LinkPreviewRepository.extractMetaContent(htmlContent, "og:site_name")
                // Title is cut to 150 characters and description to 250 before storing.
                val preview = LinkPreviewData(
                    url = originalUrl,
                    title = title?.let { it.take(150) },
                    description = description?.let { it.take(250) },
                    imageUrl = resolvedImageUrl,
                    siteName = siteName
                )
                // The preview is cached in memory and saved even when it has no text, but it is
                // returned only if hasPreviewText holds.
                LinkPreviewRepository.cache.put(key, preview)
                LinkPreviewRepository.saveToDatabase(preview)
                if (preview.hasPreviewText) preview else null
            }
            // Resolve a display name, falling back to the key itself
            else -> {
                try {
                    // Both a null name and a thrown error fall back to the key, so this branch
                    // always returns a string.
                    getDisplayName(key) ?: key
                } catch (e: Exception) {
                    key
                }
            }
        }
    }
}
