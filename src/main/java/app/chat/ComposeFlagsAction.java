/*
 * Redraws the call controls bar as a two-argument composable callback. The constructor captures
 * three visibility booleans, five click callbacks and a flags word, and invoke replays them with
 * the given Composer into ChatUiKt.callControlsBar, then returns Unit.
 */
package app.chat;

import base.Unit;
import app.chat.ui2.ChatUiKt;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtilsKt;

public final class ComposeFlagsAction implements Function2 {
    public final boolean showTop;
    public final Function0 onEdit;
    public final Function0 onReply;
    public final boolean showBottom;
    public final Function0 onDelete;
    public final Function0 onForward;
    public final Function0 onCopy;
    /**
     * A bit pattern from the enclosing call; invoke forces its lowest bit on before passing it on,
     * so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;
    public final boolean showLabel;

    public ComposeFlagsAction(boolean showTop, boolean showBottom, boolean showLabel, Function0 onEdit, Function0 onDelete, Function0 onCopy, Function0 onReply, Function0 onForward, int flags) {
        this.showTop = showTop;
        this.showBottom = showBottom;
        this.showLabel = showLabel;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onReply = onReply;
        this.onForward = onForward;
        this.flags = flags;
    }

    public @Override Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        ChatUiKt.callControlsBar(this.showTop, this.showBottom, this.showLabel, this.onEdit, this.onDelete, this.onCopy, this.onReply, this.onForward, composer2, ComposerUtilsKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
