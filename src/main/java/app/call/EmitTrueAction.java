package app.call;

import oj.Function0;
import oj.Function1;

import kotlin.Unit;

/**
 * kind selects the action: 0 passes flag to the callback, 1 passes its negation, and 2 emits Unit
 * to the owner's flow (kind 2 and its constructor wait in pending/app/call/EmitTrueActionUnbuiltKinds.java).
 */
public final class EmitTrueAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public EmitTrueAction(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.target = function1;
        this.flag = z;
    }

    @Override // oj.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ((Function1) this.target).invoke(this.flag);
                    break;
                }
            case 1:
                {
                    ((Function1) this.target).invoke(!this.flag);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

}
