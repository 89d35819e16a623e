/*
 * Models chat list rows as sealed kinds: date headers, messages, call entries and system notices.
 */
package com.cyvofen.govchat.core.model

sealed class ChatListItem {
    data class DateHeader(val dateLabel: String) : ChatListItem()
    data class MessageItem(val message: ChatMessageUI) : ChatListItem()
    data class CallItem(val call: CallMessageData) : ChatListItem()
    /**
     * Unlike a date header, which holds only a label, a notice also carries a raw timestamp.
     */
    data class SystemNotice(val text: String, val timestamp: Long) : ChatListItem()
}
