/*
 * Stores the full argument set for DatabaseSettings.inputArea and replays it when invoked with a
 * composer. Every field is forwarded unchanged except flags, which is ORed with 1 and passed
 * through l2.s_2.z, and the callbacks are only passed on, never called here.
 */
package app.chat2;

import app.shared.DatabaseSettings;

import java.util.List;

public final class ChatScreenContent implements oj.e_2 {
    public final z2.r_2 modifier;
    public final oj.c_2 onSelect;
    public final oj.a_2 onLongPress;
    public final boolean selected;
    public final oj.c_2 onReply;
    public final oj.a_2 onRetry;
    public final oj.c_2 onCopy;
    public final oj.c_2 onDelete;
    public final boolean extraFlags;
    public final List items;
    public final int flags;
    public final String title;
    /**
     * extra goes to inputArea unchanged as its last argument, unlike flags.
     */
    public final int extra;

    /**
     * title sits between onCopy and onDelete, in the order inputArea takes them; several callbacks
     * share the type oj.c_2, so swapping them here would still compile but pass the wrong action.
     */
    public ChatScreenContent(z2.r_2 modifier,
                             oj.c_2 onSelect,
                             oj.a_2 onLongPress,
                             boolean selected,
                             oj.c_2 onReply,
                             oj.a_2 onRetry,
                             oj.c_2 onCopy,
                             String title,
                             oj.c_2 onDelete,
                             boolean extraFlags,
                             List items,
                             int flags,
                             int extra) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.selected = selected;
        this.onReply = onReply;
        this.onRetry = onRetry;
        this.onCopy = onCopy;
        this.title = title;
        this.onDelete = onDelete;
        this.extraFlags = extraFlags;
        this.items = items;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * The incoming change value is ignored and the stored flags are sent instead; for example,
     * stored flags of 4 become 5 before l2.s_2.z.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        l2.r_2 composer = (l2.r_2) param1;
        Integer changedFlags = ((Integer) param2);
        // The unboxed value is discarded; the cast requires param2 to be an Integer, and a null
        // param2 throws NullPointerException here.
        changedFlags.intValue();

        // Combine flags with the force-recompose bit
        int combinedFlags = l2.s_2.z(flags | 1);

        // Delegate to DatabaseSettings with all parameters
        DatabaseSettings.inputArea(modifier,
                onSelect,
                onLongPress,
                selected,
                onReply,
                onRetry,
                onCopy,
                title,
                onDelete,
                extraFlags,
                items,
                composer,
                combinedFlags,
                extra);

        return zi.y_2.a;
    }
}
