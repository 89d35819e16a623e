// Kind 2 split from src/main/java/app/call/EmitTrueAction.java, with its constructor: no code builds
// it, and the owner it emits through (z1.p_2 / z1.b_2 and its flow getter j()) is a minified class
// that no file names elsewhere and that matches nothing the code has, so it is not built.
// The constructor and the `switch (kind)` arm below are moved verbatim from EmitTrueAction.
package app.call;

import kotlinx.coroutines.flow.MutableSharedFlow;

final class EmitTrueActionUnbuiltKinds {
    /**
     * This constructor always sets kind 2. target must therefore be a z1.p_2 whose runtime type is
     * z1.b_2, or the cast in invoke fails.
     */
    public EmitTrueAction(boolean z, z1.p_2 owner) {
        this.kind = 2;
        this.flag = z;
        this.target = owner;
    }

    // The arm as it stood in EmitTrueAction.invoke():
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
