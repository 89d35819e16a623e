package app.chat3

import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ContactUI

/**
 * Sort orders chosen by [kind]. 3: chat messages oldest first by timestamp, so a message appended
 * at the end of the list moves into place. 10: group members by name, ignoring case (CoroutineBlock
 * kind 13; the order is a guess, the code does not show it). 11: conversation-list rows newest first
 * by the time of their last message.
 */
class ContactComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        3 -> (a as ChatMessageUI).timestamp.compareTo((b as ChatMessageUI).timestamp)
        10 -> (a as ContactUI).name.compareTo((b as ContactUI).name, ignoreCase = true)
        11 -> (b as ContactUI).lastMessageTimestamp.compareTo((a as ContactUI).lastMessageTimestamp)
        else -> throw IllegalArgumentException("ContactComparator kind $kind")
    }
}
