/*
 * Holds one message, four display flags and five callbacks. Each invoke passes them all, in field
 * order, to MessageComponents.ChatMessageContent, with the first argument cast to l2.r_2. The
 * value given to l2.s_2.z is fixed at 1, so the result depends only on the stored fields and the
 * first argument.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shared.MessageComponents;

public final class ChatMessageContentLambda implements Function2 {
    public final ChatMessageUI message;
    public final boolean isOutgoing;
    public final boolean isSelected;
    public final boolean isEdited;
    public final boolean isRead;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onAction;
    public final Function0 onReply;
    public final Function0 onDelete;

    public ChatMessageContentLambda(ChatMessageUI chatMessageUI, boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, int n) {
        this.message = chatMessageUI;
        this.isOutgoing = z;
        this.isSelected = z2;
        this.isEdited = z3;
        this.isRead = z4;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onAction = function1;
        this.onReply = function03;
        this.onDelete = function04;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).getClass();
        int n = l2.s_2.z(1);
        MessageComponents.ChatMessageContent(this.message, this.isOutgoing, this.isSelected, this.isEdited, this.isRead, this.onClick, this.onLongClick, this.onAction, this.onReply, this.onDelete, (l2.r_2)object, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
