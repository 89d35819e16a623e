/*
 * Binds a fixed argument to a one-argument callback so it can be used as a no-argument action.
 * Kind 0 passes true, kind 1 passes false, and kinds 2 and 4 pass 0. Kind 3 and every other value,
 * including negatives, pass 1. invoke always returns Unit.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantValueAction implements oj.a_2 {
    public final int kind;
    public final Function1 callback;

    public ConstantValueAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(Boolean.TRUE);
                break;
            case 1:
                function1.invoke(Boolean.FALSE);
                break;
            case 2:
                function1.invoke(0);
                break;
            case 3:
                function1.invoke(1);
                break;
            case 4:
                function1.invoke(0);
                break;
            default:
                function1.invoke(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
