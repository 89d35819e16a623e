/*
 * Turns a two-argument call into one of two drawing calls chosen by branch. Each call gets the
 * stored modifier and the first argument cast to l2.r_2. The second argument is cast to Integer
 * and then ignored.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.MessageComponents;

public final class ActionIconLambda implements Function2 {
    public final int branch;
    public final z2.r_2 modifier;

    public ActionIconLambda(z2.r_2 modifier, int n, int n2) {
        this.branch = n2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.branch) {
            default: {
                ((Integer)object2).getClass();
                int n = l2.s_2.z(1);
                mc.a_2.f(this.modifier, (l2.r_2)object, n);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Branch 0 leaves the empty case and runs the code below, which passes 7 through
            // l2.s_2.z and calls MessageComponents.ActionIcon. Every other branch calls mc.a_2.f
            // with 1.
            case 0:
        }
        ((Integer)object2).getClass();
        int n = l2.s_2.z(7);
        MessageComponents.ActionIcon(this.modifier, (l2.r_2)object, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
