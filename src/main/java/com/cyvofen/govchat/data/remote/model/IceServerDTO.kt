package com.cyvofen.govchat.data.remote.model

/**
 * A single ICE server entry.
 */
data class IceServerDTO(
    val urls: List<String>,
    val username: String?   = null,
    val credential: String? = null
)
