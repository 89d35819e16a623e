package com.cyvofen.govchat.data.remote.model

/**
 * Invite metadata together with the creator's public keys.
 */
data class InviteInfo(
    val creatorId:    String,
    val pseudonym:    String,
    val preKeyBundle: PublicKeysBundle? = null
)
