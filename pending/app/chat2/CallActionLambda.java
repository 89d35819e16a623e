/*
 * Holds a call id so that an invoke with an l2.r_2 first argument draws
 * MessageComponents.CallActionIcon for that id. The Integer second argument is only cast, and the
 * value given to l2.s_2.z is 1.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.MessageComponents;

public final class CallActionLambda implements Function2 {
    public final int kind;
    public final long callId;

    public CallActionLambda(long l, int n2, int n) {
        this.kind = n;
        this.callId = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                ((Integer)object2).getClass();
                int n = l2.s_2.z(1);
                MessageComponents.CallActionIcon(this.callId, (l2.r_2)object, n);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Kind 0 drops out of the empty case into the code after the switch, which makes the
            // same call as every other kind.
            case 0:
        }
        ((Integer)object2).getClass();
        int n = l2.s_2.z(1);
        MessageComponents.CallActionIcon(this.callId, (l2.r_2)object, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
