/*
 * Registration payload; preKeyBundle defaults to null when no keys are supplied.
 */
package com.cyvofen.govchat.data.remote.model

data class RegisterRequest(
    val pseudonym: String,
    val passwordHash: String,
    val preKeyBundle: PublicKeysBundle? = null
)
