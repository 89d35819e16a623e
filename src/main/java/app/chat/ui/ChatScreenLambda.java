/*
 * Forwards its stored chat and call view models, chat id and callbacks to showCallContent,
 * together with the composer it is invoked with. The callbacks typed oj.c_2 or oj.e_2 are cast to
 * kotlin Function1 or Function2, so each must implement the matching interface.
 */
package app.chat.ui;

public final class ChatScreenLambda implements oj.e_2 {
    public final app.chat4.ChatViewModel chatViewModel;
    public final app.call2.CallViewModel callViewModel;
    public final String chatId;
    public final oj.a_2 onBack;
    public final oj.c_2 onSelect;
    public final oj.c_2 onMute;
    public final oj.e_2 onSuspendAction;
    public final oj.a_2 onDismiss;
    public final oj.e_2 onSuspendConfirm;
    public final oj.a_2 onCancel;
    public final oj.a_2 onRetry;

    public ChatScreenLambda(app.chat4.ChatViewModel chatViewModel, app.call2.CallViewModel callViewModel, String chatId, oj.a_2 onBack, oj.c_2 onSelect, oj.c_2 onMute, oj.e_2 onSuspendAction, oj.a_2 onDismiss, oj.e_2 onSuspendConfirm, oj.a_2 onCancel, oj.a_2 onRetry, int changed) {
        this.chatViewModel = chatViewModel;
        this.callViewModel = callViewModel;
        this.chatId = chatId;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onMute = onMute;
        this.onSuspendAction = onSuspendAction;
        this.onDismiss = onDismiss;
        this.onSuspendConfirm = onSuspendConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ((Integer) obj2).getClass();
        ChatComposablesKt.showCallContent(this.chatViewModel, this.callViewModel, this.chatId, this.onBack, (kotlin.jvm.functions.Function1) this.onSelect, (kotlin.jvm.functions.Function1) this.onMute, (kotlin.jvm.functions.Function2) this.onSuspendAction, this.onDismiss, (kotlin.jvm.functions.Function2) this.onSuspendConfirm, this.onCancel, this.onRetry, composer, l2.s_2.z(1));
        return zi.y_2.a;
    }
}
