/*
 * A user that insertMention writes into text as @[displayName](userId).
 */
package com.cyvofen.govchat.core.model

data class MentionCandidate(
    val userId: String,
    val displayName: String
)
