package com.cyvofen.govchat.core.model

/**
 *全局聊天页面状态模型
 */
data class ChatUiState(
    val isLoading: Boolean = false,          // 初始加载中
    val isLoadingMore: Boolean = false,      // 分页加载中
    val isOnline: Boolean = true,            // 在线状态
    val isConnecting: Boolean = false,       // 连接中
    val isSending: Boolean = false,          // 发送消息中
    val errorMessage: String? = null,        // 异常信息
    val canSendMessage: Boolean = true,      // 是否可发送消息
    val isBlocked: Boolean = false,          // 是否被拉黑
    val currentUserId: String = "",          // set from the message stream (ChatViewModel)
    val currentUserName: String = "",
    val isMenuOpen: Boolean = false,         // chat menu shown (ChatActionCoroutine, BlockStateCollector)
    val showChatMenu: Boolean = false,       // cleared by ChatActionCoroutine branch 3
    val isHistorySyncing: Boolean = false,   // set by GroupCallCollector kind 11
    val isDraftLoaded: Boolean = false       // set by UiStateUpdater
)
