/*
 * Calls ContactUtilsKt.chatTopBar again with the eleven values captured at construction and the
 * composer from the first argument. The second argument is only cast to Number, and the last
 * argument is always the fixed l2.s_2.z(12582913).
 */
package app.chat2;

import app.contacts.ContactUtilsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatSheetContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final List items;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean showDialog;
    public final boolean loading;
    public final Function0 onLongPress;

    /**
     * Values are stored as given, with no null checks. invoke forwards them by position, so this
     * order has to match chatTopBar's parameter order.
     */
    public ChatSheetContent(String title, boolean enabled, List items, Function0 onClick, Function1 onSelect, Function0 onDismiss,
            Function0 onConfirm, Function0 onCancel, boolean showDialog, boolean loading, Function0 onLongPress, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.showDialog = showDialog;
        this.loading = loading;
        this.onLongPress = onLongPress;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ((Number) obj2).intValue();
        ContactUtilsKt.chatTopBar(this.title, this.enabled, this.items, this.onClick, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.showDialog, this.loading, this.onLongPress, composer, l2.s_2.z(12582913));
        return Unit.INSTANCE;
    }
}
