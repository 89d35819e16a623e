package com.cyvofen.govchat.core.model

/**
 * 对话列表 UI 实体
 */
data class ContactUI(
    val id: String,                          // 会话唯一ID
    val name: String,                        // 显示名称
    val lastMessage: String = "",            // 最新消息预览
    val isOnline: Boolean = false,           // 在线状态
    val lastMessageTimestamp: Long = 0L,     // 最后消息时间戳
    val isGroup: Boolean = false,            // 是否群聊
    val unreadCount: Int = 0,                // 未读消息数
    val isTyping: Boolean = false,           // 是否正在输入
    val draftText: String? = null,           // 草稿文本
    val hasMention: Boolean = false,         // 是否有 @ 提及
    val isSelected: Boolean = false          // selected in a member picker (group details)
)
