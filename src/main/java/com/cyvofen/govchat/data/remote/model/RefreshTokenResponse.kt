/*
 * Holds a refreshed token and its expiresIn value, kept as a string.
 */
package com.cyvofen.govchat.data.remote.model

data class RefreshTokenResponse(
    val token: String,
    val expiresIn: String
)
