/*
 * Performs one small action on a single captured state holder, chosen by kind when invoke runs.
 * Most kinds write a fixed Boolean to the state. Kinds 4 to 9 instead pass the state to one of two
 * ComposeScreens helpers with a fixed flag. Kind 18 toggles the value, and kind 28 reads it as a
 * List. Several kinds have the same effect; for example, 0, 1 and 13 each write false.
 */
package app.profile.ui;

import java.util.List;

import l2.a1_2;
import l2.v2_2;

import app.ui.screen.ComposeScreens;

import app.ui.shared.AppUtils;

import zi.y_2;

public final class StateSetter implements oj.a_2 {
    public final int kind;
    public final a1_2 component;

    /**
     * The state comes first and the kind second, the reverse of the field order. Because kind is
     * final, one instance always performs the same action.
     */
    public StateSetter(a1_2 mutableState, int i) {
        this.kind = i;
        this.component = mutableState;
    }

    @Override
    public final Object invoke() {
        // Most kinds write a Boolean and return y_2.a. Kind 28 and the default return a value, so
        // callers of those kinds need the result. Kinds 3, 10 and 11 (Compose lazy-layout copies)
        // are in pending/app/profile/ui/StateSetterLibraryCopies.java.
        switch (this.kind) {
            case 0:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 1:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 2:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 4:
                // Kinds 4 to 9 pair a helper with a flag: setBooleanStateFirst gets false for kind
                // 4 and true for 6 and 9, and setBooleanStateSecond gets false for kind 5 and true
                // for 7 and 8.
                ComposeScreens.setBooleanStateFirst(this.component, false);
                return y_2.a;
            case 5:
                ComposeScreens.setBooleanStateSecond(this.component, false);
                return y_2.a;
            case 6:
                ComposeScreens.setBooleanStateFirst(this.component, true);
                return y_2.a;
            case 7:
                ComposeScreens.setBooleanStateSecond(this.component, true);
                return y_2.a;
            case 8:
                ComposeScreens.setBooleanStateSecond(this.component, true);
                return y_2.a;
            case 9:
                ComposeScreens.setBooleanStateFirst(this.component, true);
                return y_2.a;
            case 12:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 13:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 14:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 15:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 16:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 17:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 18:
                // Reads the current value through AppUtils.unwrapBoolean and writes its negation,
                // so each call flips true to false or false to true.
                a1_2 mutableState = this.component;
                mutableState.setValue(Boolean.valueOf(true ^ AppUtils.unwrapBoolean(mutableState)));
                return y_2.a;
            case 19:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 20:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 21:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 22:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 23:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 24:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 25:
                this.component.setValue(Boolean.TRUE);
                return y_2.a;
            case 26:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 27:
                this.component.setValue(Boolean.FALSE);
                return y_2.a;
            case 28:
                v2_2 state = this.component;
                // Only this kind checks the state for null, returning null instead of reading it.
                // Otherwise the value is cast to List, so a value that is not a List throws
                // ClassCastException.
                if (state == null) {
                    return null;
                }
                return (List) state.getValue();
            default:
                // Any kind without a case, 3, 10 and 11 included, reaches this branch. The value
                // must be a non-null Boolean: the cast fails on other types, and booleanValue
                // fails on null.
                Boolean unboxed = (Boolean) this.component.getValue();
                Boolean.valueOf(unboxed.booleanValue());
                return unboxed;
        }
    }
}
