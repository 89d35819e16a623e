/*
 * Redraws one icon control with a click handler. Variant 0 draws ChatUiKt.iconTile and every other
 * variant draws ComposeScreens.IconActionButton, and both get the captured vector, callback and
 * flags.
 */
package app.chat;

import base.Unit;
import app.chat.ui2.ChatUiKt;
import functions.Function0;
import functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import app.ui.screen.ComposeScreens;

public final class ComposeLayoutAction implements Function2 {
    /**
     * Picks the renderer in invoke. Only 0 is tested, so 1, 2 or -1 all pick IconActionButton.
     */
    public final int variant;
    public final ImageVector state;
    public final Function0 onClick;
    public final int flags;

    public ComposeLayoutAction(ImageVector state, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    public @Override Object invoke(Object composer, Object changed) {
        int variant = this.variant;
    Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
switch (variant) {
    case 0:
        // The flags get bit 0 set before updateChangedFlags, so 8 becomes 9.
        ChatUiKt.iconTile(this.state, this.onClick, composer2, ComposerUtilsKt.updateChangedFlags(this.flags | 1));
        break;
    default:
        ComposeScreens.IconActionButton(this.state, this.onClick, composer2, ComposerUtilsKt.updateChangedFlags(this.flags | 1));
        break;
}
        return Unit.INSTANCE;
    }
}
