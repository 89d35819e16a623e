package app.chat.ui

import android.content.Context
import android.widget.Toast
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatUiState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Block for a launched effect: find the target message, request older pages if needed (each search
 * reads the list as it is then), then scroll to it and highlight it briefly.
 */
class ScrollToMessageEffect(
    private val uiState: ChatUiState,
    private val canLoadMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val listState: LazyListState,
    private val messageId: String,
    private val context: Context,
    private val messages: () -> List<ChatListItem>,
    private val highlightedId: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    companion object {
        /**
         * Only MessageItem entries match. Returns -1 when no item has this id.
         */
        fun findMessageIndex(targetMessageId: String, messages: List<ChatListItem>): Int {
            return messages.indexOfFirst {
                it is ChatListItem.MessageItem && it.message.messageId == targetMessageId
            }
        }
    }

    override suspend fun invoke(launchedEffectScope: CoroutineScope) {
        var attempts = 0

        var idx =
            findMessageIndex(
                targetMessageId = messageId,
                messages = messages(),
            )
        // Si pas trouvé, charger plus de messages de manière proactive
        if (idx == -1 && uiState.isLoadingMore == false && attempts < 10 && canLoadMore) {
            // At most 10 onLoadMore calls, 300 ms apart, so about 3 s in total. The loop stops
            // early once the message is found, a load is in progress, or canLoadMore is false.
            while (idx == -1 && uiState.isLoadingMore == false && attempts < 10 && canLoadMore) {

                onLoadMore()
                attempts++
                kotlinx.coroutines.delay(300)
                idx =
                    findMessageIndex(
                        targetMessageId = messageId,
                        messages = messages(),
                    )
            }
        }

        // Essayer de scroller vers le message maintenant
        if (idx != -1) {

            // ✅ Simple scroll vers l'index exact
            listState.animateScrollToItem(idx)

            // ✅ Feedback visuel

            highlightedId.value = messageId

            // Effacer le highlight après 1.5s
            kotlinx.coroutines.delay(1500)

            // Clears the highlight 1.5 s after it was set. Not reached if the effect is cancelled
            // during the delay.
            highlightedId.value = null
            return
        }

        // canLoadMore false means the start of the conversation was reached; otherwise the 10
        // attempts ran out.
        Toast.makeText(
            context,
            if (canLoadMore == false) {
                "Message introuvable (début de la conversation atteint)"
            } else {
                "Message trop ancien, impossible de l'atteindre rapidement"
            },
            Toast.LENGTH_SHORT,
        ).show()
    }
}
