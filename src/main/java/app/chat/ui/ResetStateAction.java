package app.chat.ui;

import l2.a1_2;

/**
 * Clears two state holders. Mode 0 writes an empty set to both (the selected message and call ids), and any other mode writes
 * false to stateA and null to stateB.
 */
public final class ResetStateAction implements oj.a_2 {
    public final int mode;
    public final a1_2 stateA;
    public final a1_2 stateB;

    public ResetStateAction(a1_2 mutableState, a1_2 mutableState2, int i) {
        this.mode = i;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        switch (this.mode) {
            case 0:
                java.util.Set error = kotlin.collections.SetsKt.emptySet();
                this.stateA.setValue(error);
                this.stateB.setValue(error);
                break;
            case 1:
                this.stateA.setValue(bool);
                this.stateB.setValue(null);
                break;
            // Identical to mode 1, so every mode value other than 0 and 1 behaves like 1.
            default:
                this.stateA.setValue(bool);
                this.stateB.setValue(null);
                break;
        }
        return zi.y_2.a;
    }
}
