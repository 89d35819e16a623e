package com.cyvofen.govchat.core.model

/** Schéma de données d'une mention :
 *  "@[displayName](userId)" → MentionData(userId, displayName)
 */
data class MentionData(
    val userId: String,
    val displayName: String
)
