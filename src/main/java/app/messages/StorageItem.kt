/*
 * Describes one message item in a storage listing: identity, contact, time and kind, then optional
 * file or link fields; fileSize defaults to 0 and isFromMe has no default.
 */
package app.messages

data class StorageItem(
    val messageId: String,
    val contactId: String,
    val contactName: String,
    val timestamp: Long,
    val type: StorageItemType,
    // Media / Document fields
    val fileName: String? = null,
    val mimeType: String? = null,
    val fileSize: Long = 0L,
    val localUri: String? = null,
    val fileId: String? = null,
    // Link fields
    val url: String? = null,
    val linkTitle: String? = null,
    val linkDescription: String? = null,
    // State
    val isFromMe: Boolean
)
