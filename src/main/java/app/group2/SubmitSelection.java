/*
 * Zero-argument callback that reads the current value of a state holder and hands it to onSubmit.
 * Kind 0 expects a Set and submits it as a List. Any other kind expects a String and submits it as
 * is.
 */
package app.group2;

import l2.a1_2;

import zi.y_2;

import java.util.List;
import java.util.Set;

public final class SubmitSelection implements oj.a_2 {
    public final int kind;
    public final oj.c_2 onSubmit;
    public final a1_2 selectedIds;

    public SubmitSelection(oj.c_2 onSubmit, a1_2 selectedIds, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                oj.c_2 callback = this.onSubmit;
                a1_2 mutableState = this.selectedIds;
                // The set is converted by aj.p_2.T0 at call time, so the list reflects the
                // selection at the moment of the click.
                List list = aj.p_2.T0((Iterable) ((Set) mutableState.getValue()));
                callback.invoke(list);
                return y_2.a;
            default:
                // Despite the field name, this branch requires the state to hold a String; a Set
                // here throws ClassCastException.
                String value = (String) this.selectedIds.getValue();
                this.onSubmit.invoke(value);
                return y_2.a;
        }
    }
}
