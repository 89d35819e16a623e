/*
 * Carries an invite token with its expiry time and maximum use count.
 */
package com.cyvofen.govchat.data.remote.model

data class InviteResponse(
    val token: String,
    val expiresAt: String,
    val maxUses: Int,
)
