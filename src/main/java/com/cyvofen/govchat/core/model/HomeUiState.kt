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
    // HomeViewModel: unread total, realtime connection, who is typing (a group's name for group
    // typing), and the latest conversations newest first.
    val unreadCount: Int = 0,
    val websocketStatus: ConnectionState = ConnectionState.DISCONNECTED,
    val typingUsers: List<String> = emptyList(),
    val lastMessages: List<app.home.MessageModel> = emptyList(),
)
