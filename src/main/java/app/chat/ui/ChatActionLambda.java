/*
 * Renders small composable pieces of the chat screen from one class whose integer id picks the
 * content: confirmation texts, icon buttons and icon-plus-label rows. The static block makes
 * eleven shared instances with ids 0 to 10. invoke switches on $id, casting the first argument to
 * the l2.r_2 composer and the second to a Number of change flags. Every branch first checks those
 * flags and may call only composer.R() instead of emitting content, and every branch returns
 * zi.y_2.a. Three branches build a row node by hand: they open it, set its properties, emit an
 * icon and a text, then close it with composer.p(true).
 */
package app.chat.ui;

import app.ui.theme.ThemeColors;
import h1.l1_2;
import h1.n1_2;
import h1.q1_2;
import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k7_2;
import app.ui.compose.l7_2;
import l2.o1_2;

public final class ChatActionLambda implements oj.e_2 {
    public static final ChatActionLambda BlockContactDialog;
    public static final ChatActionLambda CancelButton;
    public static final ChatActionLambda CancelSelectionButton;
    public static final ChatActionLambda DeleteButton;
    public static final ChatActionLambda DeleteConversationDialog;
    public static final ChatActionLambda DeleteSelectedDialog;
    public static final ChatActionLambda EphemeralAudioDialog;
    public static final ChatActionLambda LeaveGroupDialog;
    public static final ChatActionLambda ReplyButton;
    public static final ChatActionLambda ScrollToBottomButton;
    public static final ChatActionLambda ScrollToBottomIcon;
    /**
     * Selects the branch in invoke. Ids 0 through 9 each have their own case, while 10 and any
     * other value, negatives included, fall through to the default branch.
     */
    public final int $id;

    static {
        // These ids bind each constant to its case below, so renaming or reordering constants must
        // keep each number paired with its case. DeleteConversationDialog, for example, works only
        // because 10 reaches default.
        DeleteSelectedDialog = new ChatActionLambda(0);
        CancelSelectionButton = new ChatActionLambda(1);
        DeleteButton = new ChatActionLambda(2);
        LeaveGroupDialog = new ChatActionLambda(3);
        BlockContactDialog = new ChatActionLambda(4);
        EphemeralAudioDialog = new ChatActionLambda(5);
        CancelButton = new ChatActionLambda(6);
        ReplyButton = new ChatActionLambda(7);
        ScrollToBottomIcon = new ChatActionLambda(8);
        ScrollToBottomButton = new ChatActionLambda(9);
        DeleteConversationDialog = new ChatActionLambda(10);
    }

    /**
     * Public and unchecked, so callers can build extra instances with any id. Such an instance
     * behaves like the constant with the same id, or like the default branch.
     */
    public ChatActionLambda(int n) {
        this.$id = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0: {
                l2.r_2 composer = (l2.r_2) object;
                // Skip test repeated in all eleven branches, and only the low two bits of the
                // flags count. Flags 6 give 6 & 3 = 2, so if composer.A() is also true only
                // composer.R() runs. Flags 3 give 3, so the content is emitted.
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Plain text line for the delete-selected dialog. Its color is derived from
                    // g3.s_2.c with the factor 0.8F, and its font size is 14, passed through
                    // v.e0_2.f.
                    d7_2.b("Les messages s\u00e9lectionn\u00e9s seront supprim\u00e9s de cet appareil.", null,
                            g3.s_2.b(0.8F, g3.s_2.c), v.e0_2.f(14), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 3462, 0, 131058);
                }
                // Every branch returns this same zi.y_2.a object, so a caller cannot tell from the
                // result which content was drawn.
                return zi.y_2.a;
            }
            case 1: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Close icon with "Annuler la sélection" as its content description, tinted
                    // g3.s_2.c. Case 6 draws the same icon with a different label and tint.
                    f2.b(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Annuler la s\u00e9lection", null, g3.s_2.c, composer, 3120, 4);
                }
                return zi.y_2.a;
            }
            case 2: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Icon from a.b_2.y(), labeled "Supprimer" and tinted ThemeColors.info. The
                    // default branch reuses this icon at size 24 without a description.
                    f2.b(a.b_2.y(), "Supprimer", null, ThemeColors.info, composer, 3120, 4);
                }
                return zi.y_2.a;
            }
            case 3: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // The pair 16 and 12 is passed to h1.c_2.t in that order, the same as in case
                    // 4, so the leave-group and blocked-contact messages get matching padding.
                    float twelveDp = 12;
                    float sixteenDp = 16;
                    z2.r_2 modifier = h1.c_2.t(z2.o_2.a, sixteenDp, twelveDp);
                    // The text style is the k_2 field of the value returned by composer.j(l7_2.a).
                    // Case 4 reads the same field, while case 5 reads field h instead.
                    androidx.compose.ui.text.TextStyle textStyle = ((k7_2) composer.j(l7_2.a)).k_2;
                    // Uses ThemeColors.secondaryText and new v4.k(3), both shared with the label
                    // in case 4.
                    d7_2.b("Vous n'\u00eates plus participant de ce groupe.", modifier, ThemeColors.secondaryText, 0L, null,
                            null, null, 0L, new v4.k(3), 0L, 0, false, 0, 0, textStyle, composer, 390, 0, 65016);
                }
                return zi.y_2.a;
            }
            case 4: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    float twelveDp = 12;
                    float sixteenDp = 16;
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    z2.r_2 paddedModifier = h1.c_2.t(modifierCompanion, sixteenDp, twelveDp);
                    // Row layout node emitted inline: icon, spacer, label
                    n1_2 rowPolicy = l1_2.a(h1.i.e, z2.c_2.X, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.r_2 materialized = z2.a_2.c(composer, paddedModifier);
                    z3.z_2 nodeFactory = z3.f_2.b;
                    composer.b0();
                    // composer.S picks between composer.k(nodeFactory) and composer.l0(). The five
                    // l2.s_2 calls after this run in both paths, and each pairs a value with a
                    // z3.f_2 key.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    // These five writes appear in the same order in case 4, case 5 and the default
                    // branch, so keep the three copies aligned when editing one of them.
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, keyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(materialized, composer, z3.f_2.c);
                    androidx.compose.ui.graphics.vector.ImageVector icon = mc.a_2.r();
                    long tint = ThemeColors.info;
                    // First child of the row: an icon sized 16 with no content description, tinted
                    // ThemeColors.info.
                    f2.b(icon, null, q1_2.h(modifierCompanion, sixteenDp), tint, composer, 3504, 0);
                    // A spacer built from q1_2.l with 8 separates the icon from the label. Case 5
                    // uses the same spacer.
                    h1.c_2.d(composer, q1_2.l(modifierCompanion, 8));
                    androidx.compose.ui.text.TextStyle textStyle = ((k7_2) composer.j(l7_2.a)).k_2;
                    d7_2.b("Vous avez bloqu\u00e9 ce contact", null, ThemeColors.secondaryText, 0L, null, null, null, 0L,
                            new v4.k(3), 0L, 0, false, 0, 0, textStyle, composer, 390, 0, 65018);
                    // Pairs with composer.b0() above. The icon, spacer and label emitted between
                    // the two calls are the row's children, so new row content belongs before this
                    // line.
                    composer.p(true);
                }
                return zi.y_2.a;
            }
            case 5: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Same row pattern as case 4, with three differences: the arrangement is
                    // h1.i.a, the flag value is 48 instead of 54, and there is no padding, because
                    // the modifier is materialized from the bare z2.o_2.a.
                    z2.i verticalAlignment = z2.c_2.X;
                    // Row layout node emitted inline: icon, spacer, label
                    n1_2 rowPolicy = l1_2.a(h1.i.a, verticalAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    z2.r_2 materialized = z2.a_2.c(composer, modifierCompanion);
                    z3.z_2 nodeFactory = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, keyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(materialized, composer, z3.f_2.c);
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.MicKt.getMic(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    long tint = ThemeColors.accent;
                    // Microphone icon sized 20 and tinted ThemeColors.accent, larger than the 16
                    // used for the blocked-contact icon.
                    f2.b(icon, null, q1_2.h(modifierCompanion, 20), tint, composer, 3504, 0);
                    h1.c_2.d(composer, q1_2.l(modifierCompanion, 8));
                    // Label colored g3.s_2.c, styled with field h of the text style rather than
                    // k_2.
                    d7_2.b("Audio \u00e9ph\u00e9m\u00e8re", null, g3.s_2.c, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, ((k7_2) composer.j(l7_2.a)).h, composer, 390, 0, 65530);
                    composer.p(true);
                }
                return zi.y_2.a;
            }
            case 6: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Same close icon as case 1, but labeled "Annuler" and tinted
                    // ThemeColors.secondaryText.
                    f2.b(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Annuler", null, ThemeColors.secondaryText, composer, 3120, 4);
                }
                return zi.y_2.a;
            }
            case 7: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = q6.f_2.E();
                    long tint = ThemeColors.accent;
                    // Reply icon from q6.f_2.E(), tinted ThemeColors.accent. Its modifier applies
                    // h1.c_2.s with 8 first, then q1_2.h with 20.
                    f2.b(icon, "R\u00e9pondre", q1_2.h(h1.c_2.s(z2.o_2.a, 8), 20), tint, composer, 3504, 0);
                }
                return zi.y_2.a;
            }
            case 8: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Cases 8 and 9 draw the same g0.g_2.S() icon with tint 0L and flags 432 and
                    // 8. They differ only in size (18 here, 20 there) and in the description (none
                    // here, "Aller en bas" there).
                    f2.b(g0.g_2.S(), null, q1_2.h(z2.o_2.a, 18), 0L, composer, 432, 8);
                }
                return zi.y_2.a;
            }
            case 9: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    f2.b(g0.g_2.S(), "Aller en bas", q1_2.h(z2.o_2.a, 20), 0L, composer, 432, 8);
                }
                return zi.y_2.a;
            }
            // Reached by DeleteConversationDialog, whose id is 10, and by any instance whose id
            // lies outside 0 to 9.
            default: {
                l2.r_2 composer = (l2.r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    z2.i verticalAlignment = z2.c_2.X;
                    // Row layout node emitted inline: icon, spacer, label
                    n1_2 rowPolicy = l1_2.a(h1.i.g(12), verticalAlignment, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    z2.r_2 materialized = z2.a_2.c(composer, modifierCompanion);
                    z3.z_2 nodeFactory = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, keyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(materialized, composer, z3.f_2.c);
                    androidx.compose.ui.graphics.vector.ImageVector icon = a.b_2.y();
                    long tint = ThemeColors.info;
                    // Same icon as DeleteButton, here sized 24 with no description.
                    f2.b(icon, null, q1_2.h(modifierCompanion, 24), tint, composer, 3504, 0);
                    long textColor = g3.s_2.c;
                    androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.f;
                    // Label at size 16 with weight o4.k.f, colored g3.s_2.c, and with a null text
                    // style.
                    d7_2.b("Supprimer la conversation", null, textColor, v.e0_2.f(16), null, fontWeight, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                    composer.p(true);
                }
                return zi.y_2.a;
            }
        }
    }
}
