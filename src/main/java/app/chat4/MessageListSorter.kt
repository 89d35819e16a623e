package app.chat4

import com.cyvofen.govchat.core.model.ChatMessageUI

/** Order of the chat list: by timestamp, with drafts last (as the status-update path sorts). */
object MessageListSorter {
    val Comparator: Comparator<ChatMessageUI> =
        compareBy { msg: ChatMessageUI -> if (msg.isDraft) Long.MAX_VALUE else msg.timestamp }
}
