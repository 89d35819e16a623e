/*
 * Draws one of two auto-delete settings layouts, picked by the mode that the constructor fixes.
 * Mode 1 shows a heading, then one row per labelled delay option, each wired to a
 * ConversationTtlAction. The row that matches the conversation's ConversationTtl, or the global
 * default, is marked; under each -1 row the global delay is printed, and a warning line closes the
 * list. Mode 0 emits two or three o4_2.j calls whose handlers are ActionTask, FormActions and
 * ToggleStateAction. Each handler is kept through composer.L and composer.i0, so later runs reuse
 * it until a checked input changes. The three a1_2 holders are shared with those handlers.
 */
package app.chat.ui;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.m4_2;
import app.ui.compose.o4_2;

import java.util.List;

import kotlin.Pair;

import l2.a1_2;
import l2.o1_2;

public final class AutoDeleteSettingsContent implements oj.e_2 {
    /**
     * Written only by the constructors: 1 by the List-based one, 0 by the callback-based one.
     * Every cast in invoke assumes the fields hold the types that the matching constructor stored.
     */
    public final int mode;
    /**
     * Mode 1 holds a List of kotlin Pair whose first element is a String label and whose second is
     * a Number delay, read in list order. Mode 0 holds an oj.c_2 that is handed to ActionTask.
     */
    public final Object options;
    /**
     * In mode 1, true marks only the rows with delay -1 and ignores the conversation's
     * ConversationTtl. In mode 0, it decides whether the ActionTask button is emitted at all.
     */
    public final boolean isEnabledSetting;
    /**
     * In mode 1 this field holds the conversation's ConversationTtl, whose enabled and durationMs
     * fields decide the selection. In mode 0 it holds an oj.c_2 for FormActions.
     */
    public final Object onOptionSelected;
    /**
     * Mode 1 holds a String that every ConversationTtlAction receives and that is also a rebuild
     * key. Mode 0 holds an oj.c_2 for FormActions.
     */
    public final Object currentOption;
    /**
     * Mode 1 passes it to every ConversationTtlAction and checks it as a rebuild key. Mode 0
     * passes it to ActionTask and FormActions.
     */
    public final a1_2 onBack;
    /**
     * Passed to the handlers in both modes, but never checked as a rebuild key, so a different
     * holder alone does not replace a stored handler.
     */
    public final a1_2 loadingState;
    /**
     * Mode 1 reads its value as GlobalTtlSettings for the text under each -1 row. Mode 0 passes it
     * to all three handlers and is the only state given to ToggleStateAction.
     */
    public final a1_2 globalTtlState;

    /**
     * Picked when the first argument is a List, and fixes mode 1. The ConversationTtl and String
     * arguments go into fields typed Object, which mode 1 casts back.
     */
    public AutoDeleteSettingsContent(List options, boolean isEnabled, app.settings.ConversationTtl onOptionSelected, String currentOption, a1_2 onBack, a1_2 loadingState, a1_2 globalTtlState) {
        this.mode = 1;
        this.options = options;
        this.isEnabledSetting = isEnabled;
        this.onOptionSelected = onOptionSelected;
        this.currentOption = currentOption;
        this.onBack = onBack;
        this.loadingState = loadingState;
        this.globalTtlState = globalTtlState;
    }

    /**
     * Picked when the first argument is a boolean, and fixes mode 0. All three oj.c_2 values are
     * cast back to oj.c_2 when the handlers are built.
     */
    public AutoDeleteSettingsContent(boolean isEnabled, oj.c_2 options, oj.c_2 onOptionSelected, oj.c_2 currentOption, a1_2 onBack, a1_2 loadingState, a1_2 globalTtlState) {
        this.mode = 0;
        this.isEnabledSetting = isEnabled;
        this.options = options;
        this.onOptionSelected = onOptionSelected;
        this.currentOption = currentOption;
        this.onBack = onBack;
        this.loadingState = loadingState;
        this.globalTtlState = globalTtlState;
    }

    /**
     * obj must be the composer and obj2 a Number holding change flags. Both modes return zi.y_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = zi.y_2.a;
        switch (this.mode) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                // The skip test: when flags & 3 equals 2 and composer.A() is true, composer.R()
                // runs and nothing is emitted. For example, flags 6 gives 6 & 3 = 2, so
                // composer.A() decides; flags 7 gives 3, so the content is always emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    h1.d0_2 fillWidth = q1_2.a;
                    z2.h_2 alignment = z2.c_2.b0;
                    h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, alignment, composer, 48);
                    // From here to composer.l0 or composer.k, then the five l2.s_2 writes, sets up
                    // the column node. The composer.p(true) at the end of this branch closes it.
                    int compoundKey = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.r_2 modifier = z2.a_2.c(composer, fillWidth);
                    z3.g_2.T.getClass();
                    z3.z_2 factory = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(columnPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, compoundKey, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier, composer, z3.f_2.c);
                    // Each composer.X call in this branch is matched by a later composer.p(false).
                    // This one is matched after the enabled branch, so the pairing holds whether
                    // or not the branch runs.
                    composer.X(1401925637);
                    l2.f_2 empty = l2.m.a;
                    boolean enabled = this.isEnabledSetting;
                    a1_2 state = this.onBack;
                    a1_2 state2 = this.loadingState;
                    a1_2 state3 = this.globalTtlState;
                    if (enabled) {
                        composer.X(1401928486);
                        // A new ActionTask is built only when composer.f(options) is true or the
                        // slot read by composer.L still holds the l2.m.a marker, which is the case
                        // on the first run. Otherwise the stored instance is reused.
                        boolean changed = composer.f(this.options);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new app.call.ActionTask((oj.c_2) this.options, state, state2, state3, 2);
                            composer.i0(remembered);
                        }
                        oj.a_2 onClick = (oj.a_2) remembered;
                        // Matches the composer.X made just inside the enabled branch.
                        composer.p(false);
                        o4_2.j(
                                onClick, null, false, null, null, null,
                                ChatLambdaCache.ContentLambda4,
                                composer, 805306368, 510
                        );
                    }
                    // Matches the composer.X made before the enabled check.
                    composer.p(false);
                    composer.X(1401952248);
                    // The checks are joined with | and not ||, so composer.f runs for both inputs
                    // every time; short-circuiting would skip the second call whenever the first
                    // is true.
                    boolean changed2 = composer.f(this.onOptionSelected) | composer.f(this.currentOption);
                    Object remembered2 = composer.L();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new app.auth.FormActions(
                                (oj.c_2) this.onOptionSelected,
                                (oj.c_2) this.currentOption,
                                state,
                                state2,
                                state3,
                                1
                        );
                        composer.i0(remembered2);
                    }
                    oj.a_2 onConfirm = (oj.a_2) remembered2;
                    composer.p(false);
                    o4_2.j(
                            onConfirm, null, false, null, null, null,
                            ChatLambdaCache.ContentLambda5,
                            composer, 805306368, 510
                    );
                    composer.X(1401980884);
                    // No input is checked here, so the ToggleStateAction is built once, on the
                    // first run, and kept even if a different globalTtlState holder arrives later.
                    Object remembered3 = composer.L();
                    if (remembered3 == empty) {
                        remembered3 = new app.auth.ToggleStateAction(state3, 18);
                        composer.i0(remembered3);
                    }
                    oj.a_2 onDismiss = (oj.a_2) remembered3;
                    composer.p(false);
                    o4_2.j(onDismiss, null, false, null, null, null, ChatLambdaCache.ContentLambda6, composer, 805306374, 510);
                    // Closes the column node set up before the three buttons.
                    composer.p(true);
                }
                return unit;
            default:
                l2.r_2 composer2 = (l2.r_2) obj;
                // The same low-two-bits skip test as mode 0 is applied to these flags below.
                int changedFlags = ((Number) obj2).intValue();
                z2.h_2 centerStart = z2.c_2.Z;
                if ((changedFlags & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    h1.d0_2 fillWidth2 = q1_2.a;
                    // Puts 4 units of spacing between the column's children.
                    h1.g_2 spacing = h1.i.g(4);
                    // These casts succeed only for an instance built by the List constructor.
                    List list = (List) this.options;
                    app.settings.ConversationTtl conversationTtl = (app.settings.ConversationTtl) this.onOptionSelected;
                    String currentOption = (String) this.currentOption;
                    h1.w_2 columnPolicy2 = h1.u_2.a(spacing, centerStart, composer2, 6);
                    int compoundKey2 = Long.hashCode(composer2.T);
                    o1_2 localMap2 = composer2.l();
                    z2.r_2 modifier2 = z2.a_2.c(composer2, fillWidth2);
                    z3.g_2.T.getClass();
                    z3.z_2 factory2 = z3.f_2.b;
                    composer2.b0();
                    if (composer2.S) {
                        composer2.k(factory2);
                    } else {
                        composer2.l0();
                    }
                    l2.s_2.w(columnPolicy2, composer2, z3.f_2.e);
                    l2.s_2.w(localMap2, composer2, z3.f_2.d);
                    l2.s_2.o(composer2, compoundKey2, z3.f_2.f);
                    l2.s_2.s(composer2, z3.f_2.g);
                    l2.s_2.w(modifier2, composer2, z3.f_2.c);
                    // Heading text at 0.7 alpha and size 14; it is emitted even when the option
                    // list is empty.
                    d7_2.b(
                            "Supprimer automatiquement les messages de cette conversation après :", null,
                            g3.s_2.b(0.7f, g3.s_2.c),
                            v.e0_2.f(14),
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer2, 3462, 0, 131058
                    );
                    // A spacer of height 12 between the heading and the first row.
                    h1.c_2.d(composer2, q1_2.b(z2.o_2.a, 12));
                    // Paired with the composer.p(false) after the loop, so the loop's output sits
                    // between the two.
                    composer2.X(1210360637);
                    // An empty list emits no rows; the heading and the final warning still appear.
                    for (Pair pair : (Iterable<Pair>) list) {
                        String label = (String) pair.a;
                        // Read through Number.longValue, so an Integer delay works as well as a
                        // Long.
                        long ttlValue = ((Number) pair.b).longValue();
                        // Trace of the selection rule. With isEnabled false and a ConversationTtl
                        // that is enabled with durationMs 86400000, the -1 row is false and the 0
                        // row is false, because enabled is true; only rows whose delay is 86400000
                        // are true. With isEnabled true, every row other than -1 is false. A null
                        // durationMs marks no custom row, and duplicate delays would mark more
                        // than one row.
                        boolean isEnabled = this.isEnabledSetting;
                        // -1 stands for the global default, 0 for no custom delay.
                        boolean selected = ttlValue == -1L
                                ? isEnabled
                                : (ttlValue == 0 ? !isEnabled && !conversationTtl.enabled : !isEnabled && conversationTtl.enabled && conversationTtl.durationMs != null && conversationTtl.durationMs.longValue() == ttlValue);
                        // Selected rows get the accent color at 0.15 alpha; all other rows get
                        // g3.s_2.f.
                        z2.r_2 background = b1.r_2.f(d3.f_2.b(q1_2.a, p1.e_2.a(8)), selected ? g3.s_2.b(0.15f, app.ui.theme.ThemeColors.accent) : g3.s_2.f, g3.a0_2.b);
                        composer2.X(-1894623874);
                        // composer2.e takes the long delay and composer2.f takes the object keys;
                        // the keys are joined with | so all three checks run. loadingState is not
                        // a key.
                        boolean changed3 = composer2.e(ttlValue) | composer2.f(currentOption) | composer2.f(this.onBack);
                        Object remembered4 = composer2.L();
                        if (changed3 || remembered4 == l2.m.a) {
                            // Each row has its own handler, which captures that row's ttlValue
                            // together with currentOption, onBack and loadingState.
                            remembered4 = new app.profile.ui.ConversationTtlAction(ttlValue, currentOption, this.onBack, this.loadingState);
                            composer2.i0(remembered4);
                        }
                        oj.a_2 onSelect = (oj.a_2) remembered4;
                        composer2.p(false);
                        // onSelect is handed to b1.r_2.j on the background modifier, and 12 units
                        // of padding are added around it by h1.c_2.s.
                        z2.r_2 rowModifier = h1.c_2.s(b1.r_2.j(background, false, null, onSelect, 15), 12);
                        z2.i centerVertically = z2.c_2.X;
                        n1_2 rowPolicy = l1_2.a(h1.i.a, centerVertically, composer2, 48);
                        int compoundKey3 = Long.hashCode(composer2.T);
                        o1_2 localMap3 = composer2.l();
                        z2.r_2 modifier3 = z2.a_2.c(composer2, rowModifier);
                        z3.g_2.T.getClass();
                        z3.z_2 factory3 = z3.f_2.b;
                        composer2.b0();
                        if (composer2.S) {
                            composer2.k(factory3);
                        } else {
                            composer2.l0();
                        }
                        l2.s_2.w(rowPolicy, composer2, z3.f_2.e);
                        l2.s_2.w(localMap3, composer2, z3.f_2.d);
                        l2.s_2.o(composer2, Integer.valueOf(compoundKey3), z3.f_2.f);
                        l2.s_2.s(composer2, z3.f_2.g);
                        l2.s_2.w(modifier3, composer2, z3.f_2.c);
                        // Receives selected, with the accent color and 0.5-alpha g3.s_2.c as its
                        // two colors.
                        m4_2.a(selected, null, null, false,
                                o4_2.n(
                                        app.ui.theme.ThemeColors.accent,
                                        g3.s_2.b(0.5f, g3.s_2.c), composer2
                                ), composer2, 48
                        );
                        // A gap of width 12 between the m4_2.a element and the text column.
                        h1.c_2.d(composer2, q1_2.l(z2.o_2.a, 12));
                        h1.w_2 columnPolicy3 = h1.u_2.a(h1.i.c, centerStart, composer2, 0);
                        int compoundKey4 = Long.hashCode(composer2.T);
                        o1_2 localMap4 = composer2.l();
                        z2.r_2 modifier4 = z2.a_2.c(composer2, z2.o_2.a);
                        composer2.b0();
                        if (composer2.S) {
                            composer2.k(factory3);
                        } else {
                            composer2.l0();
                        }
                        l2.s_2.w(columnPolicy3, composer2, z3.f_2.e);
                        l2.s_2.w(localMap4, composer2, z3.f_2.d);
                        f0.d_2.t(compoundKey4, composer2, z3.f_2.f, composer2, z3.f_2.g);
                        l2.s_2.w(modifier4, composer2, z3.f_2.c);
                        // The label uses full color and weight o4.k.e when selected, and 0.7 alpha
                        // with o4.k.c otherwise.
                        d7_2.b(
                                label, null,
                                selected ? g3.s_2.c : g3.s_2.b(0.7f, g3.s_2.c),
                                v.e0_2.f(14),
                                null, selected ? o4.k.e : o4.k.c, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer2, 3072, 0, 131026
                        );
                        // Opened for every row, whether or not the global-delay text follows.
                        composer2.X(-1691633098);
                        // The global settings are read only for -1 rows, from the current value of
                        // globalTtlState, at the moment the row is drawn.
                        if (ttlValue == -1L) {
                            app.settings.GlobalTtlSettings globalTtl = (app.settings.GlobalTtlSettings) this.globalTtlState.getValue();
                            // When global auto-delete is enabled, the text is "Actuellement: "
                            // joined by v.p_2.d with q6.f_2.V of defaultDurationMs; otherwise it
                            // is the fixed disabled text.
                            d7_2.b(
                                    globalTtl.enabled ? v.p_2.d("Actuellement: ", q6.f_2.V(globalTtl.defaultDurationMs)) : "Actuellement: Désactivé",
                                    null,
                                    g3.s_2.b(0.4f, g3.s_2.c),
                                    v.e0_2.f(11),
                                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer2, 3456, 0, 131058
                            );
                        }
                        f0.d_2.w(composer2, false, true, true);
                    }
                    // Matches the composer.X made before the loop.
                    composer2.p(false);
                    // A spacer of height 16 between the last row and the warning.
                    h1.c_2.d(composer2, q1_2.b(z2.o_2.a, 16));
                    // Warning text at size 12 in a fixed color, shown in every mode 1 run.
                    d7_2.b(
                            "Les messages seront supprimés définitivement après ce délai.", null,
                            g3.a0_2.d(4294944550L),
                            v.e0_2.f(12),
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer2, 3462, 0, 131058
                    );
                    // Closes the outer column node set up at the start of this branch.
                    composer2.p(true);
                }
                return unit;
        }
    }
}
