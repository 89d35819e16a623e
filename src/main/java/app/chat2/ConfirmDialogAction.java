/*
 * Acts as a no-argument action in one of two modes set by the constructor. Kind 0 hides a dialog
 * by setting visibleState to false and then runs onConfirm when enabled is true, or the fallback
 * held in inputState when it is false. Kind 1 acts only when enabled is false. It passes the
 * String held in visibleState, and the Set held in inputState run through aj.p_2.T0, to a
 * two-argument callback.
 */
package app.chat2;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogAction implements oj.a_2 {
    public final int kind;
    public final boolean enabled;
    public final l2.a1_2 visibleState;
    /**
     * Typed as the common Function supertype because kind 0 stores a Function0 here and kind 1 a
     * Function2. invoke casts it back according to kind.
     */
    public final Function onConfirm;
    /**
     * Holds the fallback Function0 for kind 0 and a state holding a Set for kind 1.
     */
    public final Object inputState;

    public ConfirmDialogAction(boolean z, Function0 function0, Function0 function02, l2.a1_2 mutableState) {
        this.kind = 0;
        this.enabled = z;
        this.onConfirm = function0;
        this.inputState = function02;
        this.visibleState = mutableState;
    }

    public ConfirmDialogAction(boolean z, Function2 function2, l2.a1_2 mutableState, l2.a1_2 mutableState2) {
        this.kind = 1;
        this.enabled = z;
        this.onConfirm = function2;
        this.visibleState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.onConfirm;
                Function0 function02 = (Function0) this.inputState;
                // The state is cleared before either callback runs, so the dialog is already
                // hidden if the callback throws.
                this.visibleState.setValue(Boolean.FALSE);
                if (this.enabled) {
                    function0.invoke();
                } else {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function2 function2 = (Function2) this.onConfirm;
                l2.v2_2 state = (l2.a1_2) this.inputState;
                if (!this.enabled) {
                    // For kind 1, visibleState must hold a String and inputState a Set, or the
                    // casts throw ClassCastException.
                    function2.invoke((String) this.visibleState.getValue(), aj.p_2.T0((Iterable) ((Set) state.getValue())));
                }
                return Unit.INSTANCE;
        }
    }
}
