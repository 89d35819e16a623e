/*
 * Redraws ComposeScreens.NetworkQualityIndicator with the captured boolean. The flags, with bit 0
 * set, go in the first position and the composer second, an order that differs from the
 * constructor's.
 */
package app.chat;

import base.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import app.ui.screen.ComposeScreens;

public final class ComposeToggleAction implements Function2 {
    public final boolean enabled;
    public final int flags;

    public ComposeToggleAction(int flags, boolean enabled) {
        this.enabled = enabled;
        this.flags = flags;
    }

    public @Override Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        ComposeScreens.NetworkQualityIndicator(ComposerUtilsKt.updateChangedFlags(this.flags | 1), composer2, this.enabled);
        return Unit.INSTANCE;
    }
}
