package com.cyvofen.govchat.data.remote.model

// Request/Response Models
data class CreateGroupRequest(
    val name: String,
    val description: String,
    val avatarUrl: String,
    val members: List<String>
)
