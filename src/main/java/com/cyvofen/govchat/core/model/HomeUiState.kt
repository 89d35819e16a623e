package com.cyvofen.govchat.core.model

/**
 * Defaults assume online and idle, with no loading, connecting or error.
 */
data class HomeUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isOnline: Boolean = true,
    val isConnecting: Boolean = false,
    val errorMessage: String? = null,
)
