package app.linkpreview

/**
 * Extracts the first URL found in a text string.
 * Returns null if no URL is present or the text is too short.
 */
object UrlExtractor {

    // Matches http/https/www URLs — stops at whitespace, quotes or brackets
    val URL_PATTERN = Regex(
        """(https?://[^\s<>"'`{}\[\]]+|www\.[^\s<>"'`{}\[\]]+\.[a-z]{2,}[^\s<>"'`{}\[\]]*)"""
    )

    fun extractUrl(text: String): String? {
        if (text.length < 8) return null
        val match = URL_PATTERN.find(text) ?: return null
        var url = match.value.trimEnd('.', ',', ')', ']', ';', ':', '!', '?', '\'', '"')
        // Normalise www. prefix
        if (url.startsWith("www.", ignoreCase = true)) url = "https://$url"
        return url
    }
}
