/*
 * Shows a picker over a list of items with a select callback and a confirm callback. The
 * constructor used fixes the variant and so the renderer: ChatService.showItemPicker for variant 0
 * and CloseHelper.showPicker for variant 1.
 */
package app.chat;

import base.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import helpers.CloseHelper;
import java.util.List;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import service.ChatService;

public final class ComposeRouteAction implements Function2 {
    public final List items;
    public final Function0 onConfirm;
    public final Function1 onSelect;
    public final int variant;

    /**
     * Sets variant 0 and drops the trailing int. This overload takes onSelect before onConfirm,
     * and that differing parameter order is what tells the two overloads apart.
     */
    public ComposeRouteAction(List items, Function1 onSelect, Function0 onConfirm, int unused) {
        this.variant = 0;
        this.items = items;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    public @Override Object invoke(Object composer, Object changed) {
        int variant = this.variant;
    Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
switch (variant) {
    case 0:
        // Both branches use constant flags, 1 here and 49 in the other branch; neither value comes
        // from a field.
        ChatService.showItemPicker(ComposerUtilsKt.updateChangedFlags(1), this.items, composer2, this.onConfirm, this.onSelect);
        break;
    default:
        CloseHelper.showPicker(ComposerUtilsKt.updateChangedFlags(49), this.items, composer2, this.onConfirm, this.onSelect);
        break;
}
        return Unit.INSTANCE;
    }

    public ComposeRouteAction(List items, Function0 onConfirm, Function1 onSelect, int unused) {
        this.variant = 1;
        this.items = items;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
    }
}
