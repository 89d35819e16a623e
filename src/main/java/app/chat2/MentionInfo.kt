package app.chat2

/**
 * A mention found by MentionText in "@[name](userId)" markup: the name, the user's id, and where
 * "@name" starts and ends in the displayed text (end exclusive).
 */
data class MentionInfo(
    val name: String,
    val start: Int,
    val end: Int,
    val userId: String
)
