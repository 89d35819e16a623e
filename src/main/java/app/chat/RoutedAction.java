/*
 * Dispatches one composable call among four screens, using two untyped slots and a boolean whose
 * meaning depends on the variant. Variant 0 is a status chip built from two strings, 1 a link
 * preview row with a close callback, 2 a participants panel with a modifier, and 3 a
 * participant-state call with a label. The typed constructors fix the variant and the slot
 * meanings. The general constructor takes them raw, so its caller must match them or invoke throws
 * ClassCastException.
 */
package app.chat;

import app.audio2.Logger2;
import base.Unit;
import com.cyvofen.govchat.core.model.ParticipantState;
import functions.Function0;
import functions.Function2;
import java.util.List;
import modifier.Modifier2;
import app.linkpreview.LinkPreviewData;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import app.ui.screen.ComposeScreens;
import settings.DatabaseSettings;
import app.ui.ComposeHelpers;

public final class RoutedAction implements Function2 {
    /**
     * Holds the text, link preview data, member list or label, depending on the variant.
     */
    public final Object first;
    /**
     * Holds the subtitle, close callback, modifier or ParticipantState, depending on the variant.
     */
    public final Object second;
    public final boolean flag;
    public final int variant;

    /**
     * Any variant other than 0, 1 or 2 behaves as 3, so the slots must then hold a String label
     * and a ParticipantState.
     */
    public RoutedAction(int unused, int variant, Object first, Object second, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public RoutedAction(int unused, String text, String subtitle, boolean flag) {
        this.variant = 0;
        this.first = text;
        this.second = subtitle;
        this.flag = flag;
    }

    public @Override Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                String text = (String) first;
                String subtitle = (String) second;
                ComposeHelpers.StatusChip(text, subtitle, flag, composer2, ComposerUtilsKt.updateChangedFlags(1));
                break;
            case 1:
                LinkPreviewData data = (LinkPreviewData) first;
                Function0 onClose = (Function0) second;
                // This branch passes the flag constant 385 through updateChangedFlags, where the
                // other branches pass 1.
                DatabaseSettings.linkPreviewRow(data, flag, onClose, composer2, ComposerUtilsKt.updateChangedFlags(385));
                break;
            case 2:
                List members = (List) first;
                Modifier2 modifier = (Modifier2) second;
                ComposeScreens.ParticipantsPanel(members, flag, modifier, composer2, ComposerUtilsKt.updateChangedFlags(1));
                break;
            default:
                // In this variant the slots are reversed: second holds the state and first holds
                // the label, matching the last constructor.
                ParticipantState state = (ParticipantState) second;
                String label = (String) first;
                Logger2.logParticipantState(ComposerUtilsKt.updateChangedFlags(1), state, label, composer2, flag);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the label in first and the state in second, the reverse of the parameter order.
     */
    public RoutedAction(ParticipantState state, boolean flag, String label, int unused) {
        this.variant = 3;
        this.second = state;
        this.flag = flag;
        this.first = label;
    }
}
