/*
 * Repeats a call to FileMessageKt.FileMessage with a stored message, text color, click callback
 * and modifier, and uses the first argument as the l2.r_2.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatMessageItemLambda implements Function2 {
    public final ChatMessageUI message;
    public final long textColor;
    public final Function0 onClick;
    public final z2.r_2 modifier;
    public final int index;
    public final int flags;

    public ChatMessageItemLambda(ChatMessageUI chatMessageUI, long cl, Function0 function0, z2.r_2 modifier, int n, int n2) {
        this.message = chatMessageUI;
        this.textColor = cl;
        this.onClick = function0;
        this.modifier = modifier;
        this.index = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).getClass();
        // The lowest bit of index is set before l2.s_2.z, so 4 becomes 5 and 5 stays 5. The flags
        // value goes through unchanged as the last argument.
        int n = l2.s_2.z(this.index | 1);
        FileMessageKt.FileMessage(this.message, this.textColor, this.onClick, this.modifier, (l2.r_2)object, n, this.flags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
