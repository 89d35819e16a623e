/*
 * Renders one of two screen bodies from a single object. The public constructors pack their typed
 * arguments into shared untyped slots along with a stage number, and invoke, called with the
 * scaffold's inner padding, casts the slots back according to that stage. The chat body puts a
 * pull-to-refresh message list under a floating bottom-end control, which is either an
 * unread-count badge or a scroll-to-bottom button. The settings body is a padded LazyColumn that
 * can open three dialogs, each shown while its MutableState<Boolean> is true. The caller owns
 * every state object, so writes made here reach the caller.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.SettingsCatalog
import app.ui.theme.AppColors
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatUiState
import kotlinx.coroutines.CoroutineScope

// Stage 0 renders the chat body, stage 1 the settings body; slots typed Any? hold a different value per stage.
class ChatScreenContent private constructor(
    private val stage: Int,
    private val uiStateOrText: Any?,
    private val onRefresh: () -> Unit,
    private val scopeOrLabel: Any?,
    private val listStateOrTitle: Any?,
    private val items: List<*>,
    private val onSelect: Function<*>,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val onLongClickOrKey: Any?,
    private val onSelectionChangeOrState: Any?,
    private val isSelecting: Boolean,
    private val contextOrState: Any?,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val unreadCountOrAction: Any?,
    private val atBottomOrAction: Any?,
) {
    /**
     * Chat-mode constructor: it fixes stage 0 and forwards each argument to the slot that the
     * stage-0 branch of invoke reads back; for example, context lands in contextOrState and
     * isAtBottom in atBottomOrAction. A mismatched pair fails only when invoke runs, never at
     * construction.
     */
    constructor(
        uiState: ChatUiState,
        onRefresh: () -> Unit,
        scope: CoroutineScope,
        listState: LazyListState,
        messages: List<ChatListItem>,
        onItemClick: (ChatListItem) -> Unit,
        showHeader: Boolean,
        showFooter: Boolean,
        onItemLongClick: (ChatListItem) -> Unit,
        onSelectionChange: (ChatListItem) -> Unit,
        isSelecting: Boolean,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        unreadCount: MutableIntState,
        isAtBottom: State<Boolean>,
    ) : this(
        0,
        uiState,
        onRefresh,
        scope,
        listState,
        messages,
        onItemClick,
        showHeader,
        showFooter,
        onItemLongClick,
        onSelectionChange,
        isSelecting,
        context,
        firstState,
        secondState,
        thirdState,
        unreadCount,
        isAtBottom,
    )

    /**
     * Settings-mode constructor: it fixes stage 1 and passes its parameters out of declaration
     * order. Text goes to uiStateOrText, label to scopeOrLabel, title to listStateOrTitle, options
     * to items, onConfirm to onSelect, selectedKey to onLongClickOrKey, selectionState to
     * onSelectionChangeOrState, extraState to contextOrState, and the two actions to the last two
     * slots; the stage-1 casts follow exactly this mapping.
     */
    constructor(
        onRefresh: () -> Unit,
        text: String,
        showHeader: Boolean,
        label: String,
        title: String,
        onConfirm: () -> Unit,
        showFooter: Boolean,
        selectedKey: String,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        thirdState: MutableState<Boolean>,
        options: List<*>,
        selectionState: MutableState<*>,
        extraState: MutableState<*>,
        onFirstAction: () -> Unit,
        isSelecting: Boolean,
        onSecondAction: () -> Unit,
    ) : this(
        1,
        text,
        onRefresh,
        label,
        title,
        options,
        onConfirm,
        showHeader,
        showFooter,
        selectedKey,
        selectionState,
        isSelecting,
        extraState,
        firstState,
        secondState,
        thirdState,
        onFirstAction,
        onSecondAction,
    )

    /**
     * Casts to generic and function types are unchecked, so a wrong element or lambda type fails
     * only when the value is used. Casts to plain types such as Context or String fail at the cast
     * itself.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only stage 0 selects the chat body; every other value, including 1, takes the settings
        // branch.
        when (stage) {
            0 -> {
                val uiState = uiStateOrText as ChatUiState
                val scope = scopeOrLabel as CoroutineScope
                val listState = listStateOrTitle as LazyListState
                val messages = items as List<ChatListItem>
                val onItemClick = onSelect as (ChatListItem) -> Unit
                val onItemLongClick = onLongClickOrKey as (ChatListItem) -> Unit
                val onSelectionChange = onSelectionChangeOrState as (ChatListItem) -> Unit
                val context = contextOrState as Context
                val unreadCount = unreadCountOrAction as MutableIntState
                val isAtBottom = atBottomOrAction as State<Boolean>

                // The Box lets the floating control align to BottomEnd over the full-size refresh
                // container, and innerPadding keeps both clear of the scaffold bars.
                Box(modifier = Modifier.padding(innerPadding)) {
                    // The spinner follows uiState.isLoadingMore, so it shows during any older-page
                    // load, not only after a pull. The same onRefresh also becomes the list's
                    // load-more callback.
                    PullToRefreshBox(
                        isRefreshing = uiState.isLoadingMore,
                        onRefresh = onRefresh,
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // Builds the list content object and applies it at once to this BoxScope,
                        // passing the three dialog states and callbacks through unchanged.
                        PullToRefreshContent(
                            context = context,
                            uiState = uiState,
                            listState = listState,
                            messages = messages,
                            scope = scope,
                            firstState = firstState,
                            secondState = secondState,
                            thirdState = thirdState,
                            onRefresh = onRefresh,
                            onItemClick = onItemClick,
                            onItemLongClick = onItemLongClick,
                            onSelectionChange = onSelectionChange,
                            showHeader = showHeader,
                            showFooter = showFooter,
                            isSelecting = isSelecting,
                        )(this)
                    }

                    // Reading intValue subscribes this composition to the counter, so the control
                    // switches when it changes: a count of 3 shows the badge, and 0 falls through
                    // to the scroll-to-bottom button.
                    val count = unreadCount.intValue
                    if (count > 0) {
                        // The tap hands scrollToLatest the scope, the list state and the counter
                        // itself, so that call can act on both the list and the count.
                        Surface(
                            onClick = { scrollToLatest(scope, listState, unreadCount) },
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 16.dp, bottom = 16.dp)
                                .size(40.dp),
                            shape = CircleShape,
                            color = AppColors.accent,
                            contentColor = AppColors.onAccent,
                        ) {
                            UnreadCountBadge(unreadCount)
                        }
                    } else {
                        // With no unread messages, the button shows only while isAtBottom is
                        // false, and it scales and fades in and out.
                        AnimatedVisibility(
                            visible = !isAtBottom.value,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 16.dp, bottom = 16.dp),
                            enter = scaleIn() + fadeIn(),
                            exit = scaleOut() + fadeOut(),
                        ) {
                            ScrollToBottomButton(scope, messages, listState)
                        }
                    }
                }
            }
            else -> {
                // Unpacks the slots in the settings-constructor mapping; the three dialog flags
                // are the caller's first, second and third state objects.
                val title = listStateOrTitle as String
                val selectedKey = onLongClickOrKey as String
                val text = uiStateOrText as String
                val label = scopeOrLabel as String
                val onConfirm = onSelect as () -> Unit
                val selectionState = onSelectionChangeOrState as MutableState<*>
                val extraState = contextOrState as MutableState<*>
                val onFirstAction = unreadCountOrAction as () -> Unit
                val onSecondAction = atBottomOrAction as () -> Unit
                val firstDialog = firstState as MutableState<Boolean>
                val secondDialog = secondState as MutableState<Boolean>
                val thirdDialog = thirdState as MutableState<Boolean>

                // imePadding keeps the last items above the on-screen keyboard, and spacedBy puts
                // 16dp between items.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(innerPadding).imePadding(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The list receives the same three flag objects that the dialog blocks below
                    // read, so any write to them from an item opens or closes the matching dialog
                    // on the next recomposition.
                    settingsItems(
                        onRefresh,
                        text,
                        label,
                        showHeader,
                        firstDialog,
                        title,
                        onConfirm,
                        secondDialog,
                        showFooter,
                        thirdDialog,
                    )
                }

                if (firstDialog.value) {
                    // The lookup is cached per selectedKey and redone only when the key changes. A
                    // key missing from entries yields null, which sets noDetail true, just as an
                    // entry with a null detail does.
                    val option = remember(selectedKey) { SettingsCatalog.entries[selectedKey] }
                    val noDetail = option?.detail == null
                    AlertDialog(
                        onDismissRequest = { firstDialog.value = false },
                        confirmButton = { OptionPickerCloseButton(firstDialog) },
                        title = { OptionPickerTitle() },
                        text = {
                            OptionPickerList(
                                items,
                                noDetail,
                                option,
                                selectedKey,
                                selectionState,
                                firstDialog,
                                extraState,
                            )
                        },
                        shape = RoundedCornerShape(16.dp),
                        containerColor = Color(0xFF1A2332),
                    )
                }

                // Both buttons receive thirdDialog, and confirm also gets onFirstAction and
                // onRefresh.
                if (thirdDialog.value) {
                    AlertDialog(
                        onDismissRequest = { thirdDialog.value = false },
                        confirmButton = { ConfirmActionButton(onFirstAction, onRefresh, thirdDialog) },
                        dismissButton = { CancelButton(thirdDialog) },
                        title = { ConfirmationTitle() },
                        text = { ConfirmationText(text) },
                        shape = RoundedCornerShape(16.dp),
                        containerColor = Color(0xFF1A2332),
                    )
                }

                // showFooter selects both the title and the body, and the confirm button gets
                // isSelecting, onSecondAction and secondDialog.
                if (secondDialog.value) {
                    AlertDialog(
                        onDismissRequest = { secondDialog.value = false },
                        confirmButton = {
                            ToggleConfirmButton(isSelecting, onSecondAction, secondDialog, showFooter)
                        },
                        dismissButton = { CancelButton(secondDialog) },
                        title = { ToggleTitle(showFooter) },
                        text = { ToggleText(showFooter, text) },
                        shape = RoundedCornerShape(16.dp),
                        containerColor = Color(0xFF1A2332),
                    )
                }
            }
        }
    }
}
