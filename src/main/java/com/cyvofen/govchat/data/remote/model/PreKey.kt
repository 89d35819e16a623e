/*
 * Pairs a numeric pre-key id with its public key as text.
 */
package com.cyvofen.govchat.data.remote.model

data class PreKey(val keyId: Int, val publicKey: String)
