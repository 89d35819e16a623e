/*
 * Lays out a chat screen by passing a modifier, a container color and three content lambdas to
 * h2.v4_2.a, each built from its own slice of the stored fields. ChatScreenContent3 gets the
 * title, tab, search, send and attach values together with the four dialog state holders.
 * MessageListContent gets the pinned message, draft, placeholder and attachment values, and
 * ChatScreenContent gets the list state, messages, scope and pending state. Values such as
 * uiState, isOnline, isEditable, menuOpen and confirmOpen go to more than one lambda, so those
 * slots share the same objects.
 */
package app.chat.ui;

import android.content.Context;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import com.cyvofen.govchat.core.model.ChatUiState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ChatScreenContent2 implements oj.e_2 {
    /**
     * Passed to all three content lambdas.
     */
    public final ChatUiState uiState;
    public final boolean isOnline;
    public final int tabIndex;
    public final String title;
    public final boolean isEditable;
    public final List items;
    public final oj.a_2 onNavigateBack;
    public final oj.c_2 onTabSelected;
    public final oj.a_2 onSearch;
    public final oj.a_2 onSettings;
    public final boolean isReadOnly;
    public final oj.a_2 onOverflow;
    public final boolean isSearching;
    public final String searchQuery;
    /**
     * lastUpdatedMillis, isTyping and onRetry reach only ChatScreenContent3.
     */
    public final long lastUpdatedMillis;
    public final boolean isTyping;
    public final oj.a_2 onRetry;
    public final boolean isEnabled;
    public final oj.a_2 onSend;
    public final boolean isRecording;
    public final oj.a_2 onAttach;
    /**
     * menuOpen and confirmOpen go to both ChatScreenContent3 and ChatScreenContent, so both work
     * on the same holders. deleteOpen and selectionOpen go only to ChatScreenContent3.
     */
    public final l2.a1_2 menuOpen;
    public final l2.a1_2 confirmOpen;
    public final l2.a1_2 deleteOpen;
    public final l2.a1_2 selectionOpen;
    public final ChatMessageUI pinnedMessage;
    public final oj.c_2 onPin;
    public final oj.a_2 onUnpin;
    public final oj.c_2 onReact;
    public final oj.a_2 onEdit;
    public final oj.c_2 onSelectItem;
    public final String placeholder;
    public final oj.c_2 onDraftChange;
    public final List attachments;
    public final String draftText;
    public final oj.a_2 onClear;
    public final oj.a_2 onFinish;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final List messages;
    /**
     * onLoad, onCopy and onForward are cast to kotlin Function1 when passed on. Each must
     * implement that interface, or the cast throws ClassCastException.
     */
    public final oj.c_2 onLoad;
    public final oj.c_2 onCopy;
    public final oj.c_2 onForward;
    public final boolean canWrite;
    public final Context context;
    /**
     * pendingState, pendingFlag and stateFlow reach only ChatScreenContent.
     */
    public final l2.a1_2 pendingState;
    public final l2.g1_2 pendingFlag;
    public final l2.v2_2 stateFlow;

    /**
     * Arguments map one to one onto the fields. No value is checked, and the lists are stored by
     * reference.
     */
    public ChatScreenContent2(ChatUiState uiState, boolean isOnline, int tabIndex, String title, boolean isEditable, List items, oj.a_2 onNavigateBack, oj.c_2 onTabSelected, oj.a_2 onSearch, oj.a_2 onSettings, boolean isReadOnly, oj.a_2 onOverflow, boolean isSearching, String searchQuery, long lastUpdatedMillis, boolean isTyping, oj.a_2 onRetry, boolean isEnabled, oj.a_2 onSend, boolean isRecording, oj.a_2 onAttach, l2.a1_2 menuOpen, l2.a1_2 confirmOpen, l2.a1_2 deleteOpen, l2.a1_2 selectionOpen, ChatMessageUI pinnedMessage, oj.c_2 onPin, oj.a_2 onUnpin, oj.c_2 onReact, oj.a_2 onEdit, oj.c_2 onSelectItem, String placeholder, oj.c_2 onDraftChange, List attachments, String draftText, oj.a_2 onClear, oj.a_2 onFinish, CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState lazyState, List messages, oj.c_2 onLoad, oj.c_2 onCopy, oj.c_2 onForward, boolean canWrite, Context context, l2.a1_2 pendingState, l2.g1_2 pendingFlag, l2.v2_2 stateFlow) {
        this.uiState = uiState;
        this.isOnline = isOnline;
        this.tabIndex = tabIndex;
        this.title = title;
        this.isEditable = isEditable;
        this.items = items;
        this.onNavigateBack = onNavigateBack;
        this.onTabSelected = onTabSelected;
        this.onSearch = onSearch;
        this.onSettings = onSettings;
        this.isReadOnly = isReadOnly;
        this.onOverflow = onOverflow;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
        this.lastUpdatedMillis = lastUpdatedMillis;
        this.isTyping = isTyping;
        this.onRetry = onRetry;
        this.isEnabled = isEnabled;
        this.onSend = onSend;
        this.isRecording = isRecording;
        this.onAttach = onAttach;
        this.menuOpen = menuOpen;
        this.confirmOpen = confirmOpen;
        this.deleteOpen = deleteOpen;
        this.selectionOpen = selectionOpen;
        this.pinnedMessage = pinnedMessage;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.onReact = onReact;
        this.onEdit = onEdit;
        this.onSelectItem = onSelectItem;
        this.placeholder = placeholder;
        this.onDraftChange = onDraftChange;
        this.attachments = attachments;
        this.draftText = draftText;
        this.onClear = onClear;
        this.onFinish = onFinish;
        this.scope = scope;
        this.lazyState = lazyState;
        this.messages = messages;
        this.onLoad = onLoad;
        this.onCopy = onCopy;
        this.onForward = onForward;
        this.canWrite = canWrite;
        this.context = context;
        this.pendingState = pendingState;
        this.pendingFlag = pendingFlag;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        int changed = ((Number) obj2).intValue();
        // The layout is built unless the low two bits of changed are 2 and A() returns true, in
        // which case R() is called instead.
        if ((changed & 3) != 2 || !composer.A()) {
            long containerColor = g3.s_2.f;
            z2.r_2 modifier = h1.c_2.k(h1.c_2.n(h1.c_2.x(h1.q1_2.c)));
            // Arguments go by position: the modifier, the ChatScreenContent3 lambda, the
            // MessageListContent lambda, then null, null and 0, the container color, 0L and null,
            // with the ChatScreenContent lambda last. Moving any of them changes which slot
            // receives which content.
            h2.v4_2.a(modifier, t2.j_2.c(1815248732, new ChatScreenContent3(this.uiState, this.isOnline, this.tabIndex, this.title, this.isEditable, this.items, this.onNavigateBack, this.onTabSelected, this.onSearch, this.onSettings, this.isReadOnly, this.onOverflow, this.isSearching, this.searchQuery, this.lastUpdatedMillis, this.isTyping, this.onRetry, this.isEnabled, this.onSend, this.isRecording, this.onAttach, this.menuOpen, this.confirmOpen, this.deleteOpen, this.selectionOpen), composer), t2.j_2.c(511300027, new MessageListContent(this.uiState, this.items, this.isEditable, this.pinnedMessage, this.onPin, this.onUnpin, this.isReadOnly, this.onReact, this.onEdit, this.onSelectItem, this.placeholder, this.onDraftChange, this.attachments, this.draftText, this.onClear), composer), null, null, 0, containerColor, 0L, null, t2.j_2.c(1006816433, new ChatScreenContent(this.uiState, this.onFinish, this.scope, this.lazyState, this.messages, (kotlin.jvm.functions.Function1) this.onLoad, this.isOnline, this.isEditable, (kotlin.jvm.functions.Function1) this.onCopy, (kotlin.jvm.functions.Function1) this.onForward, this.canWrite, this.context, this.pendingState, this.menuOpen, this.confirmOpen, this.pendingFlag, this.stateFlow), composer), composer, 806879664, 440);
        } else {
            composer.R();
        }
        return zi.y_2.a;
    }
}
