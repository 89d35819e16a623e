/*
 * Pairs a chat list item with a Long timestamp.
 */
package app.chat.ui

import com.cyvofen.govchat.core.model.ChatListItem

data class TimedItem(
    val timestamp: Long,
    val item: ChatListItem
)
