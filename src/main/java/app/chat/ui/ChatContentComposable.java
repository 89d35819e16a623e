/*
 * Captures the arguments of ChatComposablesKt.showChatContent and replays that call when invoked
 * with a composer and an Integer, returning zi.y_2.a. The constructor only stores values. invoke
 * rebuilds four of the trailing int arguments through l2.s_2.z and casts the oj.c_2 callbacks to
 * kotlin Function1 just before the call. No field is ever changed, so repeated invocations pass
 * the same captured values; only the composer differs.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import com.cyvofen.govchat.core.model.ChatUiState;

import java.util.List;

public final class ChatContentComposable implements oj.e_2 {
    public final ChatUiState uiState;
    public final String chatId;
    public final boolean isLoading;
    public final List messages;
    public final List attachments;
    public final boolean isEnabled;
    public final boolean isSending;
    public final String errorMessage;
    public final long lastUpdatedMillis;
    public final boolean isReadOnly;
    public final String draftText;
    public final oj.a_2 onSendClick;
    public final oj.a_2 onAttachClick;
    /**
     * This and the other oj.c_2 fields are stored untyped and cast to kotlin Function1 only inside
     * invoke. A value that is not a Function1 therefore fails there, not in the constructor.
     */
    public final oj.c_2 onTextChange;
    public final oj.a_2 onVoiceClick;
    public final oj.a_2 onCameraClick;
    public final oj.a_2 onRetry;
    public final oj.c_2 onReplyClick;
    public final oj.a_2 onCopyClick;
    public final boolean isRecording;
    public final oj.a_2 onStopRecording;
    public final oj.c_2 onOpenMessage;
    public final oj.a_2 onForward;
    public final oj.c_2 onReact;
    public final oj.c_2 onDelete;
    public final List selectedIds;
    public final oj.a_2 onSelectAll;
    public final oj.c_2 onSelectItem;
    public final ChatMessageUI pinnedMessage;
    public final oj.c_2 onPin;
    public final oj.a_2 onUnpin;
    public final String searchQuery;
    public final oj.c_2 onSearchChange;
    public final oj.c_2 onScroll;
    public final oj.c_2 onLoadPrevious;
    public final oj.c_2 onLoadNext;
    public final boolean isTyping;
    public final oj.a_2 onTypingStop;
    public final boolean isOffline;
    public final oj.a_2 onOfflineClick;
    public final List pendingItems;
    /**
     * The only int to get bit 0 set before l2.s_2.z: paddingTop 4 goes in as 5, and 5 stays 5.
     */
    public final int paddingTop;
    /**
     * This and the next two ints go through l2.s_2.z unchanged and fill the positions right after
     * composer in showChatContent.
     */
    public final int paddingBottom;
    public final int paddingStart;
    public final int paddingEnd;
    /**
     * maxLines and minLines skip l2.s_2.z and fill the last two positions of the call.
     */
    public final int maxLines;
    public final int minLines;

    /**
     * Stores each argument without checks, so nulls and raw List values reach showChatContent
     * exactly as given.
     */
    public ChatContentComposable(ChatUiState uiState, String chatId, boolean isLoading, List messages, List attachments, boolean isEnabled, boolean isSending, String errorMessage, long lastUpdatedMillis, boolean isReadOnly, String draftText, oj.a_2 onSendClick, oj.a_2 onAttachClick, oj.c_2 onTextChange, oj.a_2 onVoiceClick, oj.a_2 onCameraClick, oj.a_2 onRetry, oj.c_2 onReplyClick, oj.a_2 onCopyClick, boolean isRecording, oj.a_2 onStopRecording, oj.c_2 onOpenMessage, oj.a_2 onForward, oj.c_2 onReact, oj.c_2 onDelete, List selectedIds, oj.a_2 onSelectAll, oj.c_2 onSelectItem, ChatMessageUI pinnedMessage, oj.c_2 onPin, oj.a_2 onUnpin, String searchQuery, oj.c_2 onSearchChange, oj.c_2 onScroll, oj.c_2 onLoadPrevious, oj.c_2 onLoadNext, boolean isTyping, oj.a_2 onTypingStop, boolean isOffline, oj.a_2 onOfflineClick, List pendingItems, int paddingTop, int paddingBottom, int paddingStart, int paddingEnd, int maxLines, int minLines) {
        this.uiState = uiState;
        this.chatId = chatId;
        this.isLoading = isLoading;
        this.messages = messages;
        this.attachments = attachments;
        this.isEnabled = isEnabled;
        this.isSending = isSending;
        this.errorMessage = errorMessage;
        this.lastUpdatedMillis = lastUpdatedMillis;
        this.isReadOnly = isReadOnly;
        this.draftText = draftText;
        this.onSendClick = onSendClick;
        this.onAttachClick = onAttachClick;
        this.onTextChange = onTextChange;
        this.onVoiceClick = onVoiceClick;
        this.onCameraClick = onCameraClick;
        this.onRetry = onRetry;
        this.onReplyClick = onReplyClick;
        this.onCopyClick = onCopyClick;
        this.isRecording = isRecording;
        this.onStopRecording = onStopRecording;
        this.onOpenMessage = onOpenMessage;
        this.onForward = onForward;
        this.onReact = onReact;
        this.onDelete = onDelete;
        this.selectedIds = selectedIds;
        this.onSelectAll = onSelectAll;
        this.onSelectItem = onSelectItem;
        this.pinnedMessage = pinnedMessage;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.searchQuery = searchQuery;
        this.onSearchChange = onSearchChange;
        this.onScroll = onScroll;
        this.onLoadPrevious = onLoadPrevious;
        this.onLoadNext = onLoadNext;
        this.isTyping = isTyping;
        this.onTypingStop = onTypingStop;
        this.isOffline = isOffline;
        this.onOfflineClick = onOfflineClick;
        this.pendingItems = pendingItems;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    /**
     * obj must be the composer. obj2 must be a non-null Integer: its value is not used, but the
     * cast throws before any work if it is null or of another type.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ((Integer) obj2).getClass();
        // Computed in this order and passed in this order: value, value2, value3 and value4 follow
        // composer in the call below.
        int value = l2.s_2.z(this.paddingTop | 1);
        int value2 = l2.s_2.z(this.paddingBottom);
        int value3 = l2.s_2.z(this.paddingStart);
        int value4 = l2.s_2.z(this.paddingEnd);
        // Arguments are matched by position only. Many neighbours share a type, such as the runs
        // of oj.a_2 handlers and booleans, so a swapped pair would still compile; the order must
        // follow showChatContent's parameter list exactly.
        ChatComposablesKt.showChatContent(this.uiState, this.chatId, this.isLoading, this.messages, this.attachments, this.isEnabled, this.isSending, this.errorMessage, this.lastUpdatedMillis, this.isReadOnly, this.draftText, this.onSendClick, this.onAttachClick, (kotlin.jvm.functions.Function1) this.onTextChange, this.onVoiceClick, this.onCameraClick, this.onRetry, (kotlin.jvm.functions.Function1) this.onReplyClick, this.onCopyClick, this.isRecording, this.onStopRecording, (kotlin.jvm.functions.Function1) this.onOpenMessage, this.onForward, (kotlin.jvm.functions.Function1) this.onReact, (kotlin.jvm.functions.Function1) this.onDelete, this.selectedIds, this.onSelectAll, (kotlin.jvm.functions.Function1) this.onSelectItem, this.pinnedMessage, (kotlin.jvm.functions.Function1) this.onPin, this.onUnpin, this.searchQuery, (kotlin.jvm.functions.Function1) this.onSearchChange, (kotlin.jvm.functions.Function1) this.onScroll, (kotlin.jvm.functions.Function1) this.onLoadPrevious, (kotlin.jvm.functions.Function1) this.onLoadNext, this.isTyping, this.onTypingStop, this.isOffline, this.onOfflineClick, this.pendingItems, composer, value, value2, value3, value4, this.maxLines, this.minLines);
        return zi.y_2.a;
    }
}
