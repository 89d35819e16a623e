/*
 * Renders one item of a lazy contact list from its index into contacts, toggling membership in the
 * shared selectedIds set when the item is clicked. Kind 0 delegates the row to
 * ContactUtilsKt.selectableContactRow. Any other kind builds its own row: a clickable layout node
 * holding the v0_2.a control, an 8-unit gap and the contact name. Both kinds cache one
 * ToggleContactSelection per contact through the composer, so the click handler is rebuilt only
 * when that contact changes. The two kinds differ only in the kind passed to that handler.
 */
package app.group2;

import app.contacts.ContactUtilsKt;
import app.ui.theme.ThemeColors;

import com.cyvofen.govchat.core.model.ContactUI;

import h1.d0_2;
import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.o4_2;
import app.ui.compose.v0_2;

import l2.a1_2;
import l2.o1_2;
import l2.s_2;

import z3.z_2;

import zi.y_2;

import java.util.List;
import java.util.Set;

public final class ContactListItem implements oj.g_2 {
    public final int kind;
    public final List contacts;
    /**
     * This holds a Set of contact ids. It is read to decide selection and is replaced by
     * ToggleContactSelection.
     */
    public final a1_2 selectedIds;

    public ContactListItem(List contacts, a1_2 selectedIds, int kind) {
        this.kind = kind;
        this.contacts = contacts;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
                int intValue = ((Number) indexObj).intValue();
                l2.r_2 composer = (l2.r_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                // Bits 4 and 2 are filled from f(scope) only when the caller left both bits of
                // mask 6 clear. The same holds for bits 32 and 16 from d(index) under mask 48, so
                // caller-supplied bits are never overwritten.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // Worked numbers: from changed 0 with f and d true the value becomes 4|32 = 36,
                // and 36 & 147 = 0, which is not 146, so O gets true. With a caller value of 146
                // both fills are skipped and 146 & 147 = 146, so O gets false. When O returns
                // false, only R is called.
                if (composer.O(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // The index is not bounds-checked here, so an index outside contacts throws
                    // IndexOutOfBoundsException from List.get.
                    ContactUI contactUI = (ContactUI) this.contacts.get(intValue);
                    composer.X(-1640960348);
                    a1_2 mutableState = this.selectedIds;
                    // Membership is tested by contact id, so two ContactUI objects with the same
                    // id show the same selection.
                    boolean contains = ((Set) mutableState.getValue()).contains(contactUI.getId());
                    composer.X(-191476103);
                    boolean changed = composer.f(contactUI);
                    Object rememberedValue = composer.L();
                    // A new handler is built only when f reports a change for this contact or L
                    // returns l2.m.a. Otherwise the value from L is reused, keeping the same
                    // handler across calls.
                    if (changed || rememberedValue == l2.m.a) {
                        // Kind 0 of ToggleContactSelection flips this contact's id in selectedIds.
                        rememberedValue = new ToggleContactSelection(contactUI, mutableState, 0);
                        composer.i0(rememberedValue);
                    }
                    composer.p(false);
                    ContactUtilsKt.selectableContactRow(contactUI, contains, (oj.a_2) rememberedValue, composer, 0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return y_2.a;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) scopeObj;
                int intValue3 = ((Number) indexObj).intValue();
                l2.r_2 composer2 = (l2.r_2) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                // Same bit arithmetic as kind 0: for example 2|16 = 18 and 18 & 147 = 18, so O
                // gets true, while 146 gives false.
                if (composer2.O(intValue4 & 1, (intValue4 & 147) != 146)) {
                    ContactUI contactUI2 = (ContactUI) this.contacts.get(intValue3);
                    composer2.X(-638990409);
                    d0_2 modifierChain = q1_2.a;
                    composer2.X(2057601218);
                    boolean changed2 = composer2.f(contactUI2);
                    Object rememberedValue2 = composer2.L();
                    a1_2 mutableState2 = this.selectedIds;
                    if (changed2 || rememberedValue2 == l2.m.a) {
                        // Kind 1 of ToggleContactSelection updates the set with the same flip as
                        // kind 0.
                        rememberedValue2 = new ToggleContactSelection(contactUI2, mutableState2, 1);
                        composer2.i0(rememberedValue2);
                    }
                    composer2.p(false);
                    // The cached toggle handler is attached to the modifier, so a click anywhere
                    // on the row changes the selection.
                    z2.r_2 modifierWithClick = b1.r_2.j(modifierChain, false, null, (oj.a_2) rememberedValue2, 15);
                    // The same value 8 goes to h1.c_2.u for the row modifier and to q1_2.l for the
                    // gap between the control and the name.
                    float f = 8;
                    z2.r_2 paddedModifier = h1.c_2.u(modifierWithClick, 0.0f, f, 1);
                    z2.i alignment = z2.c_2.X;
                    n1_2 measurePolicy = l1_2.a(h1.i.a, alignment, composer2, 48);
                    int compositionHash = Long.hashCode(composer2.T);
                    o1_2 localMap = composer2.l();
                    z2.r_2 materialize = z2.a_2.c(composer2, paddedModifier);
                    z3.g_2.T.getClass();
                    z_2 nodeFactory = z3.f_2.b;
                    // Emits the row layout node and applies its policy, locals, key hash and modifier.
                    composer2.b0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.l0();
                    }
                    // The measure policy, local map, key hash and materialized modifier are each
                    // handed to s_2 with their own z3.f_2 target, after the node was created by k
                    // or reused by l0.
                    s_2.w(measurePolicy, composer2, z3.f_2.e);
                    s_2.w(localMap, composer2, z3.f_2.d);
                    s_2.o(composer2, compositionHash, z3.f_2.f);
                    s_2.s(composer2, z3.f_2.g);
                    s_2.w(materialize, composer2, z3.f_2.c);
                    // The checked state is read from selectedIds on each call, so a change to the
                    // set changes this value.
                    v0_2.a(((Set) mutableState2.getValue()).contains(contactUI2.getId()), null, null, false, o4_2.m(ThemeColors.primary, 0L, g3.s_2.c, composer2, 58), composer2, 48);
                    h1.c_2.d(composer2, q1_2.l(z2.o_2.a, f));
                    // The contact's name is passed to d7_2.b in ThemeColors.white.
                    d7_2.b(contactUI2.getName(), null, ThemeColors.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 131066);
                    composer2.p(true);
                    composer2.p(false);
                } else {
                    composer2.R();
                }
                return y_2.a;
        }
    }
}
