/*
 * Login payload pairing a pseudonym with the passwordHash string.
 */
package com.cyvofen.govchat.data.remote.model

data class LoginRequest(
    val pseudonym: String,
    val passwordHash: String,
)
