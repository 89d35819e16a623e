package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.cyvofen.govchat.core.model.ChatListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Parts of ChatScreenContent. The chat list is laid out bottom-up (ChatSelectionStateSupplier
// counts "at bottom" as item 0 visible), so the latest item is index 0.

/** Scrolls to the latest item and clears the unread count. */
internal fun scrollToLatest(scope: CoroutineScope, listState: LazyListState, unreadCount: MutableIntState) {
    scope.launch { listState.animateScrollToItem(0) }
    unreadCount.intValue = 0
}

/** The unread count shown in the round badge button. */
@Composable
internal fun UnreadCountBadge(unreadCount: MutableIntState) {
    Box(contentAlignment = Alignment.Center) {
        Text(unreadCount.intValue.toString())
    }
}

/** The round button that scrolls back to the latest item ("Aller en bas", as in ChatActionLambda). */
@Composable
internal fun ScrollToBottomButton(scope: CoroutineScope, messages: List<ChatListItem>, listState: LazyListState) {
    Surface(
        onClick = { if (messages.isNotEmpty()) scope.launch { listState.animateScrollToItem(0) } },
        modifier = Modifier.size(40.dp),
        shape = CircleShape,
        color = AppColors.accent,
        contentColor = AppColors.onAccent,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.KeyboardArrowDown, "Aller en bas", Modifier.size(20.dp))
        }
    }
}

// Stage 1 (settings body) of ChatScreenContent: no code constructs that stage, and nothing shows
// what its rows and dialogs contain, so these parts are not written and throw if ever reached.

private fun stageOneNotWritten(): Nothing =
    throw IllegalStateException("ChatScreenContent stage 1 (settings body) not written")

internal fun LazyListScope.settingsItems(
    onRefresh: () -> Unit, text: String, label: String, showHeader: Boolean, firstDialog: MutableState<Boolean>,
    title: String, onConfirm: () -> Unit, secondDialog: MutableState<Boolean>, showFooter: Boolean,
    thirdDialog: MutableState<Boolean>,
): Unit = stageOneNotWritten()

@Composable internal fun OptionPickerCloseButton(dialog: MutableState<Boolean>): Unit = stageOneNotWritten()
@Composable internal fun OptionPickerTitle(): Unit = stageOneNotWritten()
@Composable internal fun OptionPickerList(
    items: List<*>, noDetail: Boolean, option: app.settings.SettingsCatalog.Option?, selectedKey: String,
    selectionState: MutableState<*>, dialog: MutableState<Boolean>, extraState: MutableState<*>,
): Unit = stageOneNotWritten()
@Composable internal fun ConfirmActionButton(onAction: () -> Unit, onRefresh: () -> Unit, dialog: MutableState<Boolean>): Unit = stageOneNotWritten()
@Composable internal fun CancelButton(dialog: MutableState<Boolean>): Unit = stageOneNotWritten()
@Composable internal fun ConfirmationTitle(): Unit = stageOneNotWritten()
@Composable internal fun ConfirmationText(text: String): Unit = stageOneNotWritten()
@Composable internal fun ToggleConfirmButton(isSelecting: Boolean, onAction: () -> Unit, dialog: MutableState<Boolean>, showFooter: Boolean): Unit = stageOneNotWritten()
@Composable internal fun ToggleTitle(showFooter: Boolean): Unit = stageOneNotWritten()
@Composable internal fun ToggleText(showFooter: Boolean, text: String): Unit = stageOneNotWritten()
