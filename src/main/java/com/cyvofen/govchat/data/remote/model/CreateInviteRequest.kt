/*
 * Request body for a new invite; by default it allows one use and sets expiresIn to 0.
 */
package com.cyvofen.govchat.data.remote.model

data class CreateInviteRequest(
    val maxUses: Int = 1,
    val expiresIn: Int = 0
)
