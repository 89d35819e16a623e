/*
 * Builds a chat header: a clickable column holding the title, with a status row beneath it.
 * compact decides which of two callbacks a click runs and, together with participants, what the
 * row shows. When compact is false and participants is non-empty, the row shows a typing or
 * recording notice; otherwise it shows an icon followed by a short label. The column and the row
 * each go through the same node setup sequence, and the two composer.p(true) calls at the end pair
 * with those two setups, so they must stay balanced if the nesting changes.
 */
package app.chat2;

import com.cyvofen.govchat.R;
import com.cyvofen.govchat.core.model.TypingParticipant;

import app.actions.ActionLambda;
import app.ui.theme.ThemeColors;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k7_2;
import app.ui.compose.l7_2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l2.o1_2;
import l2.w2_2;

public final class TypingStatusContent implements Function2 {
    /**
     * Controls the click target and the notice-or-label choice, and also which label text appears.
     */
    public final boolean compact;
    public final Function0 onInfoClick;
    public final Function0 onChatInfoClick;
    public final String title;
    public final List participants;

    public TypingStatusContent(boolean compact, Function0 onInfoClick, Function0 onChatInfoClick, String title, List participants) {
        this.compact = compact;
        this.onInfoClick = onInfoClick;
        this.onChatInfoClick = onChatInfoClick;
        this.title = title;
        this.participants = participants;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        // When the low two bits equal 2 and composer.A() is true, the header is not built and
        // composer.R() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
            return Unit.INSTANCE;
        }
        z2.r_2 baseModifier = q1_2.b;
        l2.f_2 empty = l2.m.a;
        boolean compact = this.compact;
        z2.o_2 modifierCompanion = z2.o_2.a;
        z2.r_2 clickableModifier;
        // Each branch stores its click callback in the composer under its own group keys. It
        // rebuilds the ActionLambda only when composer.f returns true or nothing is stored yet.
        // ActionLambda kind 12 wraps onInfoClick, and kind 13 wraps onChatInfoClick.
        if (compact) {
            composer.X(1509765758);
            composer.X(1509766068);
            Function0 onInfoClick = this.onInfoClick;
            boolean changed = composer.f(onInfoClick);
            Object remembered = composer.L();
            if (changed || remembered == empty) {
                remembered = new ActionLambda(12, onInfoClick);
                composer.i0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            clickableModifier = b1.r_2.j(modifierCompanion, false, null, onClick, 15);
            composer.p(false);
        } else {
            composer.X(1509768032);
            composer.X(1509768342);
            Function0 onChatInfoClick = this.onChatInfoClick;
            boolean changed = composer.f(onChatInfoClick);
            Object remembered = composer.L();
            if (changed || remembered == empty) {
                remembered = new ActionLambda(13, onChatInfoClick);
                composer.i0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            clickableModifier = b1.r_2.j(modifierCompanion, false, null, onClick, 15);
            composer.p(false);
        }
        z2.r_2 paddedModifier = h1.c_2.w(baseModifier.c(clickableModifier), 0.0F, 0.0F, 16, 0.0F, 11);
        h1.w_2 columnPolicy = h1.u_2.a(h1.i.e, z2.c_2.Z, composer, 6);
        int keyHash = Long.hashCode(composer.T);
        o1_2 localMap = composer.l();
        z2.r_2 columnModifier = z2.a_2.c(composer, paddedModifier);
        z3.g_2.T.getClass();
        final z3.z_2 constructor = z3.f_2.b;
        // composer.S chooses between composer.k(constructor) and composer.l0(), and the setters
        // below run in both cases.
        composer.b0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        final z3.e_2 setMeasurePolicy = z3.f_2.e;
        // The measure policy, local map, key hash, apply step and modifier are set in this order.
        // The row below repeats the sequence, with f0.d_2.t taking the key hash and both the
        // key-hash and apply setters.
        l2.s_2.w(columnPolicy, composer, setMeasurePolicy);
        final z3.e_2 setLocalMap = z3.f_2.d;
        l2.s_2.w(localMap, composer, setLocalMap);
        Integer value = keyHash;
        final z3.e_2 setCompositeKeyHash = z3.f_2.f;
        l2.s_2.o(composer, value, setCompositeKeyHash);
        final z3.d_2 apply = z3.f_2.g;
        l2.s_2.s(composer, apply);
        final z3.e_2 setModifier = z3.f_2.c;
        l2.s_2.w(columnModifier, composer, setModifier);
        w2_2 localTypography = l7_2.a;
        androidx.compose.ui.text.TextStyle titleStyle = ((k7_2) composer.j(localTypography)).h;
        long titleColor = g3.s_2.c;
        d7_2.b(this.title, null, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65530);
        List participants = this.participants;
        // participants must be a Collection. In compact mode the notice never shows, even while
        // someone is typing. Example: compact false with two participants gives true, and compact
        // false with an empty list gives false.
        final boolean z = !compact && !((Collection) participants).isEmpty();
        z2.i centerVertically = z2.c_2.X;
        n1_2 rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48);
        int keyHash2 = Long.hashCode(composer.T);
        o1_2 localMap2 = composer.l();
        z2.r_2 rowModifier = z2.a_2.c(composer, modifierCompanion);
        composer.b0();
        if (composer.S) {
            composer.k(constructor);
        } else {
            composer.l0();
        }
        l2.s_2.w(rowPolicy, composer, setMeasurePolicy);
        l2.s_2.w(localMap2, composer, setLocalMap);
        f0.d_2.t(keyHash2, composer, setCompositeKeyHash, composer, apply);
        l2.s_2.w(rowModifier, composer, setModifier);
        if (z) {
            composer.X(-418383851);
            boolean anyRecording = false;
            // Stops at the first participant whose isRecording() is true, so one recorder among
            // several typers is enough to show the recording text. An element that is not a
            // TypingParticipant fails the cast.
            for (Object participant : (Iterable) participants) {
                if (((TypingParticipant) participant).isRecording()) {
                    anyRecording = true;
                    break;
                }
            }
            final String str = anyRecording ? "enregistre un audio..." : "est en train d'écrire...";
            androidx.compose.ui.text.TextStyle statusStyle = ((k7_2) composer.j(l7_2.a)).o;
            d7_2.b(str, null, ThemeColors.accent, v.e0_2.f(12), null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 200064, 0, 65490);
            composer.p(false);
        } else {
            composer.X(-417878365);
            f2.b(g0.g_2.W(), null, q1_2.h(modifierCompanion, 10), ThemeColors.accent, composer, 3504, 0);
            h1.c_2.d(composer, q1_2.l(modifierCompanion, 4));
            composer.X(-1814582742);
            // Reached when compact is true or participants is empty. Compact shows the fixed text,
            // and the non-compact empty case reads the chat_e2e_label string resource.
            String stringResource = compact ? "Appuyer pour infos" : androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.chat_e2e_label, composer, 0);
            composer.p(false);
            androidx.compose.ui.text.TextStyle labelStyle = ((k7_2) composer.j(localTypography)).o;
            d7_2.b(stringResource, null, ThemeColors.outline, v.e0_2.f(10), null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 3456, 0, 65522);
            composer.p(false);
        }
        // The first call pairs with the row's setup and the second with the column's, so the row
        // is nested inside the column.
        composer.p(true);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
