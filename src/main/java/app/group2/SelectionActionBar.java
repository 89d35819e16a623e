/*
 * Emits the group-creation action button when the name state and the selected-id set allow it. The
 * click action is a ConfirmDialogAction that is cached through the composer. The button's inner
 * content is a ChatActionLambda of kind 6 built with the same enabled flag. When the low-bit test
 * skips the body, R is called instead.
 */
package app.group2;

import app.chat2.ChatActionLambda;
import app.chat2.ConfirmDialogAction;
import app.ui.theme.ThemeColors;

import g3.s_2;

import app.ui.compose.b2_2;

import l2.a1_2;

import zi.y_2;

import java.util.Set;

public final class SelectionActionBar implements oj.e_2 {
    public final oj.e_2 content;
    public final a1_2 selectedIdsState;
    public final boolean enabled;
    public final a1_2 nameState;

    public SelectionActionBar(boolean enabled, oj.e_2 content, a1_2 nameState, a1_2 selectedIdsState) {
        this.enabled = enabled;
        this.content = content;
        this.nameState = nameState;
        this.selectedIdsState = selectedIdsState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l2.r_2 composer = (l2.r_2) composerObj;
        // Same low-bit test as GroupLabelLambda: changed 2 with A() true goes to R, and any other
        // combination runs the body.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.A()) {
            a1_2 nameState = this.nameState;
            // The button only shows once a name is set and at least two contacts are selected.
            if (!wj.o_2.G((String) nameState.getValue()) && ((Set) this.selectedIdsState.getValue()).size() >= 2) {
                composer.X(1227285277);
                boolean enabled = this.enabled;
                boolean changed = composer.g(enabled);
                oj.e_2 content = this.content;
                // The non-short-circuit | runs f on both content and nameState even when g already
                // reported a change.
                boolean changed2 = changed | composer.f(content) | composer.f(nameState);
                Object rememberedValue = composer.L();
                if (changed2 || rememberedValue == l2.m.a) {
                    // The action is rebuilt only when one of the three checks reports a change or
                    // L returns l2.m.a. selectedIdsState is not among the checks, so a cached
                    // action keeps the state object it was built with.
                    rememberedValue = new ConfirmDialogAction(enabled, content, nameState, this.selectedIdsState);
                    composer.i0(rememberedValue);
                }
                composer.p(false);
                // The cached action is cast to oj.a_2 and passed first. The inner content comes
                // from t2.j_2.c with a fixed key and the kind-6 ChatActionLambda.
                b2_2.c((oj.a_2) rememberedValue, null, null, ThemeColors.primary, s_2.c, null, t2.j_2.c(-1049228950, new ChatActionLambda(6, enabled), composer), composer, 12610560, 102);
            }
        } else {
            composer.R();
        }
        return y_2.a;
    }
}
