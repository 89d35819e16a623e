package app.chat.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat4.ChatViewModel
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatMessageUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content and effect lambdas of the chat screen (ChatComposablesKt). The decompiled callers hand
// them to Compose bridges as (composer, changed) or (scope, composer, changed) functions, so each
// runs its composable body through runComposable with the composer it was given.

/** Runs [content] with the composer a decompiled content lambda received. */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
}

/** Shared content lambdas: q the card of a blocked contact, p the card of a group the user left, i and b dialog titles. */
object u0_2 {
    /** The card in place of the input when the user can't write in the chat and has blocked the contact (showBlockedNotice). */
    @JvmField val q: Function2<*, *, *> = ChatLambdaCache.BlockContactLambda

    /**
     * The card in place of the input when the user can't write in the chat and isn't blocked (showEmptyState): only a
     * group the user no longer belongs to (ChatSyncCoroutine's membership check), ChatLambdaCache.LeaveGroupLambda.
     */
    @JvmField val p: Function2<*, *, *> = ChatLambdaCache.LeaveGroupLambda

    /** Title of the chat confirm dialog (onDialogConfirm): the conversation delete of the chat menu. */
    @JvmField val i: oj.e_2 = Content { Text("Supprimer la conversation") }

    /** Title of the pending-message dialog, whose confirm button (ah.u0_2 kind 2) sends the message again. */
    @JvmField val b: oj.e_2 = Content { Text("R\u00e9essayer") }

    private class Content(private val body: @Composable () -> Unit) : oj.e_2 {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            runComposable(composer) { body() }
            return Unit
        }
    }
}

/** The call return banner (showCallReturnBanner): the other party, the call time and a tap to go back. Kind 0 only. */
class l_2(
    private val durationMillis: Long,
    private val onReturnToCall: () -> Unit,
    private val isEnabled: Boolean,
    private val targetName: String,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind != 0) throw IllegalStateException("app.chat.ui.l_2: kind $kind not written")
        val seconds = durationMillis / 1000
        val time = "%02d:%02d".format(seconds / 60, seconds % 60)
        runComposable(composer) {
            Row(
                Modifier.fillMaxWidth().background(Color(ThemeColors.accent.toULong()))
                    .clickable(enabled = isEnabled) { onReturnToCall() }.padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(targetName, color = Color(ThemeColors.white.toULong()))
                Text(time, color = Color(ThemeColors.white.toULong()))
            }
        }
        return Unit
    }
}

/**
 * LaunchedEffect on the messages (showChatContent): the first time items exist the list goes to
 * the latest item (index 0, the bottom of the reversed list); later, a newer message scrolls there
 * when the list is at the bottom, and otherwise counts as new.
 */
class n_2(
    private val messages: List<ChatMessageUI>,
    private val chatItems: List<ChatListItem>,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val initialScrollDone: MutableState<Boolean>,
    private val lastSeenTimestamp: MutableLongState,
    private val isAtBottom: State<Boolean>,
    private val newMessageCount: MutableIntState,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (chatItems.isEmpty()) return
        val latest = messages.maxOfOrNull { it.timestamp } ?: -1L
        if (!initialScrollDone.value) {
            listState.scrollToItem(0)
            initialScrollDone.value = true
        } else if (latest > lastSeenTimestamp.longValue && lastSeenTimestamp.longValue >= 0L) {
            val newer = messages.count { it.timestamp > lastSeenTimestamp.longValue }
            if (isAtBottom.value) scope.launch { listState.animateScrollToItem(0) }
            else newMessageCount.intValue += newer
        }
        lastSeenTimestamp.longValue = maxOf(lastSeenTimestamp.longValue, latest)
    }
}

/** LaunchedEffect on the keyboard (showChatContent): when it opens at the bottom, the latest item stays in view. */
class o_2(
    private val imeVisible: Boolean,
    private val chatItems: List<ChatListItem>,
    private val scope: CoroutineScope,
    private val initialScrollDone: MutableState<Boolean>,
    private val isAtBottom: State<Boolean>,
    private val listState: LazyListState,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (imeVisible && chatItems.isNotEmpty() && initialScrollDone.value && isAtBottom.value) {
            scope.launch { listState.animateScrollToItem(0) }
        }
    }
}

/** Confirm button of the chat confirm dialog: closes it, then runs the confirmed action. Kind 0 only. */
class h0_2(private val onConfirm: () -> Unit, private val dialog: MutableState<Boolean>, private val kind: Int) : oj.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind != 0) throw IllegalStateException("app.chat.ui.h0_2: kind $kind not written")
        runComposable(composer) {
            TextButton(onClick = { dialog.value = false; onConfirm() }) {
                Text("Supprimer", color = Color(ThemeColors.warning.toULong()))
            }
        }
        return Unit
    }
}

/**
 * Buttons of the delete dialog: "Supprimer pour tous" (own recent messages only), "Supprimer pour
 * moi" (messages and call entries), "Annuler". Each closes the dialog; a delete clears the selection.
 */
class i0_2(
    private val canDeleteForEveryone: Boolean,
    private val onDeleteForEveryone: (Set<String>) -> Unit,
    private val onDeleteForMe: (Set<String>) -> Unit,
    private val onDeleteCallEntries: (Set<String>) -> Unit,
    private val selectedMessageIds: MutableState<Set<String>>,
    private val selectedCallIds: MutableState<Set<String>>,
    private val dialog: MutableState<Boolean>
) : oj.e_2 {
    private fun finish() {
        selectedMessageIds.value = emptySet()
        selectedCallIds.value = emptySet()
        dialog.value = false
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            Column(horizontalAlignment = Alignment.End) {
                if (canDeleteForEveryone) {
                    TextButton(onClick = { onDeleteForEveryone(selectedMessageIds.value); finish() }) {
                        Text("Supprimer pour tous", color = Color(ThemeColors.warning.toULong()))
                    }
                }
                TextButton(onClick = {
                    if (selectedMessageIds.value.isNotEmpty()) onDeleteForMe(selectedMessageIds.value)
                    if (selectedCallIds.value.isNotEmpty()) onDeleteCallEntries(selectedCallIds.value)
                    finish()
                }) {
                    Text("Supprimer pour moi", color = Color(ThemeColors.warning.toULong()))
                }
                TextButton(onClick = { dialog.value = false }) { Text("Annuler") }
            }
        }
        return Unit
    }
}

/**
 * Full-screen preview of a tapped image (kind 0) or video (kind 1) file; an incoming view-once one
 * (its message id in [captionState]) shows "Vue unique". A tap closes it ([uriState] and
 * [captionState] cleared) and marks such a view-once message opened.
 */
class m0_2(
    private val kind: Int,
    private val uriState: MutableState<android.net.Uri?>,
    private val captionState: MutableState<Any?>,
    private val viewModel: ChatViewModel?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val uri = uriState.value
        runComposable(composer) {
            Box(
                Modifier.fillMaxSize().background(Color.Black).clickable {
                    // An incoming view-once media (its message id in the caption state) is opened once.
                    (captionState.value as? String)?.let { viewModel?.markViewOnceOpened(it) }
                    uriState.value = null
                    captionState.value = null
                },
                contentAlignment = Alignment.Center,
            ) {
                if (kind == 0) coil.compose.AsyncImage(model = uri, contentDescription = null, modifier = Modifier.fillMaxWidth())
                else Text(uri?.lastPathSegment ?: "", color = Color.White)
                if (captionState.value != null) {
                    Text("Vue unique", Modifier.align(Alignment.BottomCenter).padding(16.dp), color = Color.White)
                }
            }
        }
        return Unit
    }
}
