/*
 * Storage screen state: items split into media, documents and links, plus selection and deletion
 * flags and size totals; it starts out loading.
 */
package app.messages

data class StorageUiState(
    val isLoading: Boolean = true,
    val medias: List<StorageItem> = emptyList(),
    val documents: List<StorageItem> = emptyList(),
    val links: List<StorageItem> = emptyList(),
    val selectedIds: Set<String> = emptySet(),
    val isSelectionMode: Boolean = false,
    val isDeleting: Boolean = false,
    val totalMediaSize: Long = 0L,
    val totalDocSize: Long = 0L
)
