package sync

import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.messaging.MessageRepository
import com.cyvofen.govchat.core.model.MessageStatus

/**
 * Operations kept while the WebSocket was down, replayed once it is open again (RealtimeSyncBlock
 * kind 6, before the pending ACKs and ICE candidates, which WebSocketManager2 and CallSignaling
 * keep themselves): the user's text messages stored but not sent (SENDING, or FAILED because the
 * socket was down) go out now. Files go out through their upload workers.
 */
object PendingOperations {
    suspend fun replay() {
        val db = SecureDatabase.getDatabase() ?: return
        val unsent = db.rawQuery(
            "SELECT message_id, contact_id, content FROM messages WHERE is_from_me = 1 AND status IN (?, ?) AND content NOT LIKE 'FILE%'",
            arrayOf(MessageStatus.SENDING.value.toString(), MessageStatus.FAILED.value.toString())
        ).use { c -> generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getString(2)) else null }.toList() }
        for ((id, chat, text) in unsent) {
            MessageDao.updateStatus(id, MessageStatus.SENDING)
            if (!MessageRepository.sendMessage(chat, text, id)) MessageDao.updateStatus(id, MessageStatus.FAILED)
        }
    }
}
