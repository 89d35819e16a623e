package app.call;

import kotlinx.coroutines.flow.MutableSharedFlow;

import oj.Function0;
import oj.Function1;

import kotlin.Unit;

/**
 * kind selects the action: 0 passes flag to the callback, 1 passes its negation, and 2 emits Unit
 * to the owner's flow.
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
            default:
                {
                    z1.p_2 owner = (z1.p_2) this.target;
                    boolean flag = this.flag;
                    Unit unit = Unit.INSTANCE;
                    // Emits only when flag is true and the flow exists. tryEmit never suspends, so
                    // this can run from a plain callback.
                    if (flag) {
                        MutableSharedFlow flow = ((z1.b_2) owner).j();
                        if (flow != null) {
                            flow.tryEmit(unit);
                        }
                    }
                    return unit;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always sets kind 2. target must therefore be a z1.p_2 whose runtime type is
     * z1.b_2, or the cast in invoke fails.
     */
    public EmitTrueAction(boolean z, z1.p_2 owner) {
        this.kind = 2;
        this.flag = z;
        this.target = owner;
    }
}
