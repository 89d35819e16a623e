/*
 * Redraws an icon button that carries two long values along with its vector and click callback.
 * Variant 0 draws ChatUiKt.iconButton and any other variant draws
 * ComposeScreens.CallControlButton; each gets the two longs untouched and the flags with bit 0
 * set.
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

public final class ComposeLongAction implements Function2 {
    public final int variant;
    public final ImageVector state;
    public final Function0 onClick;
    /**
     * Both renderers receive startTime and then endTime in that order. The constructor takes them
     * between onClick and flags, so swapped arguments at the call site pass through unnoticed.
     */
    public final long startTime;
    public final long endTime;
    public final int flags;

    public ComposeLongAction(ImageVector state, Function0 onClick, long startTime, long endTime, int flags, int variant) {
        this.variant = variant;
        this.state = state;
        this.onClick = onClick;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
    }

    public @Override Object invoke(Object composer, Object changed) {
        int variant = this.variant;
switch (variant) {
    case 0:
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        ChatUiKt.iconButton(this.state, this.onClick, this.startTime, this.endTime, composer2, ComposerUtilsKt.updateChangedFlags(this.flags | 1));
        break;
    default:
        Composer composer3 = (Composer) composer;
        ((Integer) changed).intValue();
        ComposeScreens.CallControlButton(this.state, this.onClick, this.startTime, this.endTime, composer3, ComposerUtilsKt.updateChangedFlags(this.flags | 1));
        break;
}
        return Unit.INSTANCE;
    }
}
