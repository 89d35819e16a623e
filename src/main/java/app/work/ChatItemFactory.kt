package app.work

import com.cyvofen.govchat.core.model.ChatListItem

/**
 * One-argument lambdas selected by [variant]. Variant 13 formats a Byte as two lowercase hex
 * digits (used by ByteUtils.encodeKey for the database passphrase); variant 26 is the chat list's
 * item key (ChatListContent), unique per date header, message, call entry and notice.
 */
class ChatItemFactory(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (variant) {
        13 -> "%02x".format(p1 as Byte)
        26 -> when (val item = p1 as ChatListItem) {
            is ChatListItem.DateHeader -> "date_${item.dateLabel}"
            is ChatListItem.MessageItem -> item.message.messageId
            is ChatListItem.CallItem -> "call_${item.call.id}"
            is ChatListItem.SystemNotice -> "notice_${item.timestamp}"
        }
        else -> throw IllegalStateException("ChatItemFactory variant $variant")
    }
}
