/*
 * Draws a text item with a boolean and one action callback. Variant 0 goes to
 * ChatService.showTextAction and any other variant goes to ErrorScreens.ErrorCard, both with the
 * constant flag 1 passed through updateChangedFlags.
 */
package app.chat;

import base.Unit;
import app.ui.error.ErrorScreens;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import service.ChatService;

public final class ComposeStringAction implements Function2 {
    public final int variant;
    public final String text;
    public final boolean flag;
    public final Function0 onAction;

    /**
     * The fourth int is discarded; only the last int is kept as the variant.
     */
    public ComposeStringAction(String text, boolean flag, Function0 onAction, int unused, int variant) {
        this.variant = variant;
        this.text = text;
        this.flag = flag;
        this.onAction = onAction;
    }

    public @Override Object invoke(Object composer, Object changed) {
        int variant = this.variant;
    Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
// Only 0 is tested, so any other value, including a negative one, shows the error card.
switch (variant) {
    case 0:
        ChatService.showTextAction(this.text, this.flag, this.onAction, composer2, ComposerUtilsKt.updateChangedFlags(1));
        break;
    default:
        ErrorScreens.ErrorCard(this.text, this.flag, this.onAction, composer2, ComposerUtilsKt.updateChangedFlags(1));
        break;
}
        return Unit.INSTANCE;
    }
}
