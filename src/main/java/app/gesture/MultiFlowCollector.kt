/*
 * Handles each emitted value according to kind. Kind 1 adds incoming chat messages from the peer
 * or group named by target to a list and keeps the list sorted by timestamp. Kind 7 fires a
 * callback only while its flag is false. Kinds 8 to 10 throw. Every other kind reads values as
 * AppErrors and shows the warning or info ones.
 */
package app.gesture

import android.content.Context
import app.chat.ChatMessageTimestampComparator
import app.error.AppError
import app.error.ErrorSeverity
import app.error.ErrorSource
import app.ui.compose.o5_2
import com.cyvofen.govchat.core.model.ChatMessageUI
import kotlinx.coroutines.flow.FlowCollector
import state.MutableValue

class MultiFlowCollector(
  val kind: Int,
  val target: Any?,
  val state: Any?,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    when (kind) {
      1 -> {
        val msg = value as ChatMessageUI
        val peer = target as String
        if (!msg.isFromMe && (msg.sender == peer || msg.groupId == peer)) {
          val mutable = state as MutableValue<List<ChatMessageUI>>
          val newList = mutable.value + msg
          mutable.value = newList.sortedWith(ChatMessageTimestampComparator())
        }
      }
      7 -> {
        val flag = target as MutableValue<Boolean>
        // Setting the flag before invoking means the callback runs at most once until something
        // clears the flag.
        if (!flag.value) {
          flag.value = true
          (state as () -> Any?).invoke()
        }
      }
      // Kinds 8-10 (the LiveKit SDK's audio-track flows) were split out as library copies.
      8, 9, 10 -> throw IllegalStateException("MultiFlowCollector kind $kind is a library copy, not built")
      else -> {
        val err = value as AppError
        val code = err.code
        val severity = err.severity
        // Network and websocket errors are dropped before the severity check, so they are never
        // shown.
        if (code.source == ErrorSource.NETWORK || code.source == ErrorSource.WEBSOCKET) return
        if (severity == ErrorSeverity.WARNING || severity == ErrorSeverity.INFO) {
          val ctx = target as Context
          val res = ctx.resources
          val msg = err.message ?: res.getString(code.messageRes)
          (state as o5_2).show(msg, if (severity == ErrorSeverity.INFO) 1 else 2)
        }
      }
    }
  }
}
