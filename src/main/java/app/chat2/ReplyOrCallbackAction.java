/*
 * A no-argument action with two modes set by kind. Kind 0 treats callback as a Function1 and
 * payload as a ChatMessageUI, and passes the message's reply-to id to the callback unless flag is
 * set. Any other kind treats both as Function0, running callback when flag is true and payload
 * otherwise.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplyOrCallbackAction implements oj.a_2 {
    public final int kind;
    public final boolean flag;
    public final Function callback;
    public final Object payload;

    public ReplyOrCallbackAction(boolean z, Function e_22, Object object, int n) {
        this.kind = n;
        this.flag = z;
        this.callback = e_22;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                // These casts throw ClassCastException if the constructor received types that do
                // not match kind.
                Function1 function1 = (Function1)this.callback;
                ChatMessageUI chatMessageUI = (ChatMessageUI)this.payload;
                if (!this.flag) {
                    // Whatever getReplyToId returns is passed on without any check.
                    String string = chatMessageUI.getReplyToId();
                    function1.invoke(string);
                }
                return unit;
            }
            default:
        }
        Function0 function0 = (Function0)this.callback;
        Function0 function02 = (Function0)this.payload;
        if (this.flag) {
            function0.invoke();
        } else {
            function02.invoke();
        }
        return unit;
    }
}
