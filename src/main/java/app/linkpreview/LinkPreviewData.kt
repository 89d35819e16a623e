/*
 * Holds one link preview and derives a display label and whether it has any text to show.
 */
package app.linkpreview

data class LinkPreviewData(
    val url: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val siteName: String?
) {
    val displayName: String
        get() = siteName?.takeIf { it.isNotBlank() }
            ?: url.removePrefix("https://").removePrefix("http://")
                .removePrefix("www.").substringBefore("/")

    val hasPreviewText: Boolean
        get() = !title.isNullOrBlank() || !description.isNullOrBlank()
}
