/*
 * Builds one of several Compose button layouts chosen by index, and every layout is wired to the
 * same onClick. Each branch takes the composer from the first argument and an int from the second.
 * When the low two bits of that int equal 2 and composer.A() is true, the branch only calls
 * composer.R(). Indexes 2, 4 and 6 build a bar through h2.y_2.b and nest a new ActionButtonContent
 * with index 1, 3 or 5 inside it. Index 7 and every other value produce the confirm and dismiss
 * actions.
 */
package app.chat2;

import app.group2.ContactLambdas;
import app.group2.GroupLambdas;
import app.invite.InviteButtonStyles;
import app.reset.ResetActionLambdas;
import app.ui.theme.ThemeColors;
import app.ui.compose.j7_2;
import app.ui.compose.o4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 7 each have a branch of their own, and any other
     * value, negatives included, falls to the dismiss branch.
     */
    public final int index;
    /**
     * Branches 2, 4 and 6 hand this same callback to the nested instance, so the inner button
     * fires the caller's action.
     */
    public final Function0 onClick;

    public ActionButtonContent(int index, Function0 onClick) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                // Both arguments are cast without checks, so a non-Number second argument throws
                // ClassCastException. For example, 6 & 3 = 2, so an int of 6 together with
                // composer.A() returning true emits nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    o4_2.f(this.onClick, null, false, null, BubbleStyles.headerStyle, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 1:
                l2.r_2 composer2 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    o4_2.f(this.onClick, null, false, null, GroupLambdas.groupNameButton, composer2, 196608, 30);
                }
                return Unit.INSTANCE;
            case 2:
                l2.r_2 composer3 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.R();
                } else {
                    // A new index-1 instance goes to t2.j_2.c under a fixed key, and the result
                    // fills the third argument of h2.y_2.b, next to the group content.
                    t2.e_2 navigationIcon = t2.j_2.c(1633735492, new ActionButtonContent(1, this.onClick), composer3);
                    h2.y_2.b(GroupLambdas.groupNewGroupButton, null, navigationIcon, null, 0.0F, null, j7_2.a(ThemeColors.secondary, composer3), composer3, 390, 186);
                }
                return Unit.INSTANCE;
            case 3:
                l2.r_2 composer4 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.R();
                } else {
                    o4_2.f(this.onClick, null, false, null, ContactLambdas.contactSecondaryButton, composer4, 196608, 30);
                }
                return Unit.INSTANCE;
            case 4:
                l2.r_2 composer5 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.A()) {
                    composer5.R();
                } else {
                    // Same pattern as branch 2, with the contact pair: index 3 is nested inside
                    // the bar built here.
                    t2.e_2 navigationIcon2 = t2.j_2.c(1393314043, new ActionButtonContent(3, this.onClick), composer5);
                    h2.y_2.b(ContactLambdas.contactPrimaryButton, null, navigationIcon2, null, 0.0F, null, j7_2.a(ThemeColors.secondary, composer5), composer5, 390, 186);
                }
                return Unit.INSTANCE;
            case 5:
                l2.r_2 composer6 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.A()) {
                    composer6.R();
                } else {
                    o4_2.f(this.onClick, null, false, null, InviteButtonStyles.inviteCodeStyle, composer6, 196608, 30);
                }
                return Unit.INSTANCE;
            case 6:
                l2.r_2 composer7 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.A()) {
                    composer7.R();
                } else {
                    // Same pattern as branches 2 and 4, with the invite pair: index 5 is nested
                    // here.
                    t2.e_2 navigationIcon3 = t2.j_2.c(1729080528, new ActionButtonContent(5, this.onClick), composer7);
                    h2.y_2.b(InviteButtonStyles.addContactStyle, null, navigationIcon3, null, 0.0F, null, j7_2.a(ThemeColors.secondary, composer7), composer7, 390, 186);
                }
                return Unit.INSTANCE;
            case 7:
                l2.r_2 composer8 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.A()) {
                    composer8.R();
                } else {
                    // Only this branch supplies colors, from ThemeColors.primary, and a shape
                    // built from 8. It calls o4_2.b, while the other single-button branches call
                    // o4_2.f with nulls in those positions.
                    androidx.compose.material3.ButtonColors colors = h2.d0_2.a(ThemeColors.primary, 0L, 0L, 0L, composer8, 14);
                    p1.d_2 shape = p1.e_2.a(8);
                    o4_2.b(this.onClick, null, false, shape, colors, null, null, null, ResetActionLambdas.confirmButton, composer8, 805306368, 486);
                }
                return Unit.INSTANCE;
            default:
                l2.r_2 composer9 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.A()) {
                    composer9.R();
                } else {
                    // Reached by index 8 and above and by negatives. It calls o4_2.j with the
                    // dismiss content.
                    o4_2.j(this.onClick, null, false, null, null, null, ResetActionLambdas.dismissButton, composer9, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
