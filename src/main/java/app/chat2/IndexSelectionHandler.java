/*
 * Passes an int to selector.h, taken from the argument according to kind. Kind 0 unpacks it from a
 * w4.r_2. Every other kind casts the argument straight to Integer.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectionHandler implements Function1 {
    public final int kind;
    public final l2.g1_2 selector;

    public IndexSelectionHandler(l2.g1_2 l_2, int n) {
        this.kind = n;
        this.selector = l_2;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit;
        int n = this.kind;
        unit = Unit.INSTANCE;
        switch (n) {
            default: {
                int intValue = (Integer)object;
                this.selector.h(intValue);
                return unit;
            }
            case 1: {
                int intValue = (Integer)object;
                this.selector.h(intValue);
                return unit;
            }
            case 0: {
                // Upper 32 bits of the packed size value
                int i = (int)(((w4.r_2)object).a >> 32);
                this.selector.h(i);
                return unit;
            }
        }
    }
}
