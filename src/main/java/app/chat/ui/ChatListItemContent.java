/*
 * Renders one row of a lazy list by looking up items at the given index and choosing a composable
 * by the row's ChatListItem subtype: a date label, a swipeable message, a selectable call entry or
 * a system notice. Message rows put a MessageItemContent inside SwipeToDismissBox and pass most
 * stored fields through unchanged. Call rows read the shared selectedCallIds set and update it
 * through two cached action objects. Each cached object is rebuilt only when f reports its inputs
 * changed or L returns the l2.m.a sentinel, and any other subtype throws d6.s_2.
 */
package app.chat.ui;

import android.content.Context;

import com.cyvofen.govchat.core.model.ChatListItem;
import com.cyvofen.govchat.core.model.ChatUiState;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class ChatListItemContent implements oj.g_2 {
    public final List items;
    public final oj.c_2 onMessageAction;
    public final boolean readOnly;
    public final boolean showSender;
    public final oj.c_2 onItemClick;
    public final oj.c_2 onItemLongClick;
    public final CoroutineScope scope;
    public final List listItems;
    public final ChatUiState uiState;
    public final boolean selectionActive;
    public final oj.a_2 onCallAction;
    public final androidx.compose.foundation.lazy.LazyListState navigator;
    public final Context context;
    public final l2.a1_2 state1;
    public final l2.a1_2 state2;
    /**
     * Holds the Set of selected call ids shared by all call rows. It is read here to mark a row
     * selected and is passed to SelectCallAction and ToggleCallSelectionAction, the latter writing
     * a new set back into it.
     */
    public final l2.a1_2 selectedCallIds;

    public ChatListItemContent(List items, oj.c_2 onMessageAction, boolean readOnly, boolean showSender, oj.c_2 onItemClick, oj.c_2 onItemLongClick, CoroutineScope scope, List listItems, ChatUiState uiState, boolean selectionActive, oj.a_2 onCallAction, androidx.compose.foundation.lazy.LazyListState navigator, Context context, l2.a1_2 state1, l2.a1_2 state2, l2.a1_2 selectedCallIds) {
        this.items = items;
        this.onMessageAction = onMessageAction;
        this.readOnly = readOnly;
        this.showSender = showSender;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.scope = scope;
        this.listItems = listItems;
        this.uiState = uiState;
        this.selectionActive = selectionActive;
        this.onCallAction = onCallAction;
        this.navigator = navigator;
        this.context = context;
        this.state1 = state1;
        this.state2 = state2;
        this.selectedCallIds = selectedCallIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int flags;
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        l2.r_2 composer = (l2.r_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 2 and 4 (mask 6) are filled in only when the caller left them clear: 4 if f reports
        // itemScope changed, else 2. Bits 16 and 32 (mask 48) are handled the same way for index
        // through d.
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(itemScope) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // Worked case: changed 0, f true and d false give flags 4 | 16 = 20. Since 20 & 147 is 16,
        // not 146, the second argument is true and 1 & flags passes 0. Flags whose masked value is
        // exactly 146 make the second argument false.
        if (composer.O(1 & flags, (flags & 147) != 146)) {
            // List.get throws IndexOutOfBoundsException when index is outside items, and the cast
            // throws ClassCastException for an element that is not a ChatListItem.
            ChatListItem chatListItem = (ChatListItem) this.items.get(index);
            composer.X(176664458);
            if (chatListItem instanceof ChatListItem.DateHeader) {
                composer.X(176526662);
                ChatComposablesKt.showDateHeader(((ChatListItem.DateHeader) chatListItem).getDateLabel(), composer, 0);
                composer.p(false);
            } else if (chatListItem instanceof ChatListItem.MessageItem) {
                composer.X(176867755);
                composer.X(-409934257);
                // The non-short-circuit | calls f for both the callback and the item on every
                // pass, and the MessageItemLambda is rebuilt if either reports a change.
                boolean actionChanged = composer.f(this.onMessageAction) | composer.f(chatListItem);
                Object cachedAction = composer.L();
                if (actionChanged || cachedAction == l2.m.a) {
                    cachedAction = new MessageItemLambda(this.onMessageAction, (ChatListItem.MessageItem) chatListItem);
                    composer.i0(cachedAction);
                }
                oj.c_2 messageAction = (oj.c_2) cachedAction;
                composer.p(false);
                // rememberSwipeToDismissBoxState(Settled, messageAction, default positionalThreshold); its
                // inlined library body is in pending/app/chat/ui/ChatListItemContentLibraryCopies.java.
                androidx.compose.material3.SwipeToDismissBoxState swipeState = androidx.compose.material3.SwipeToDismissBoxKt.rememberSwipeToDismissBoxState(
                        androidx.compose.material3.SwipeToDismissBoxValue.Settled, (kotlin.jvm.functions.Function1) messageAction, null, composer, 0, 4);
                // The swipe is enabled only when readOnly is false. The message content still
                // receives readOnly itself. gesturesEnabled takes its default (true, default mask
                // 32): the false before the content is the placeholder of that omitted argument.
                androidx.compose.material3.SwipeToDismissBoxKt.SwipeToDismissBox(swipeState, t2.j_2.c(-1273652380, new composables.ComposableLambda(swipeState, 1), composer), androidx.compose.ui.Modifier.Companion, !this.readOnly, false, false, t2.j_2.c(786860671, new MessageItemContent((ChatListItem.MessageItem) chatListItem, this.showSender, this.readOnly, this.onItemClick, this.onItemLongClick, this.scope, this.listItems, this.uiState, this.selectionActive, this.onCallAction, this.navigator, this.context, this.state1, this.state2), composer), composer, 1597488, 32);
                composer.p(false);
            } else if (chatListItem instanceof ChatListItem.CallItem) {
                composer.X(182199197);
                ChatListItem.CallItem callItem = (ChatListItem.CallItem) chatListItem;
                // The long id is boxed to Long for contains, matching the Long values
                // ToggleCallSelectionAction adds to the same set.
                boolean selected = ((Set) this.selectedCallIds.getValue()).contains(callItem.getCall().getId());
                composer.X(-409755149);
                // Both cached call actions are keyed on the item alone, so they are rebuilt when
                // the item changes, not when only selectedCallIds does.
                boolean selectChanged = composer.f(chatListItem);
                Object cachedSelect = composer.L();
                if (selectChanged || cachedSelect == l2.m.a) {
                    cachedSelect = new SelectCallAction(callItem, this.selectedCallIds);
                    composer.i0(cachedSelect);
                }
                oj.a_2 selectAction = (oj.a_2) cachedSelect;
                composer.p(false);
                composer.X(-409748896);
                boolean toggleChanged = composer.f(chatListItem);
                Object cachedToggle = composer.L();
                if (toggleChanged || cachedToggle == l2.m.a) {
                    cachedToggle = new ToggleCallSelectionAction(callItem, this.selectedCallIds);
                    composer.i0(cachedToggle);
                }
                oj.a_2 toggleAction = (oj.a_2) cachedToggle;
                composer.p(false);
                app.ui.shared.AppUtils.callMessageItem(callItem.getCall(), null, selected, this.readOnly, selectAction, toggleAction, composer, 0);
                composer.p(false);
            } else {
                // Any subtype other than the four handled ones reaches this arm, which makes the
                // same X then p(false) pairing as the other arms before throwing d6.s_2.
                if (!(chatListItem instanceof ChatListItem.SystemNotice)) {
                    composer.X(-409943143);
                    composer.p(false);
                    throw new d6.s_2();
                }
                composer.X(183246377);
                ChatComposablesKt.showChatLabel(((ChatListItem.SystemNotice) chatListItem).getText(), null, 0L, composer, 0);
                composer.p(false);
            }
            // Pairs with the X(176664458) call made before the type switch, and every arm that
            // does not throw reaches it.
            composer.p(false);
        } else {
            composer.R();
        }
        return zi.y_2.a;
    }
}
