package app.chat2

/**
 * A styled run of MentionText's displayed text: type "mention" or "link", its start and end
 * (end exclusive), and the link's url ("" for a mention).
 */
data class TextSegment(
    val type: String,
    @JvmField val start: Int,
    val end: Int,
    val url: String
)
