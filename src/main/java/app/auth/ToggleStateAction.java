/*
 * A no-argument action that updates one shared MutableState according to a fixed kind code. Kinds
 * 0, 7, 8, 11 and 14 flip the stored Boolean. Kinds 13, 15 and 18 route the write through
 * ChatComposablesKt.setBooleanState on l2.a1_2.of(state), with false, true and false. Each other
 * kind stores a fixed Boolean.TRUE or Boolean.FALSE, and any code outside 0 to 28 stores FALSE.
 */
package app.auth;

import app.chat.ui.ChatComposablesKt;
import l2.MutableState;
import oj.Function0;
import kotlin.Unit;

public final class ToggleStateAction implements Function0 {
    /**
     * Set by the caller and never changed; codes below 0 or above 28 fall to the default and act
     * like 28.
     */
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState current = state;
                // Flipping needs the state to hold a non-null Boolean: null throws
                // NullPointerException on unboxing and any other type throws ClassCastException.
                current.setValue(!(Boolean) current.getValue());
                break;
            }
            case 1: state.setValue(Boolean.TRUE); break;
            case 2: state.setValue(Boolean.TRUE); break;
            case 3: state.setValue(Boolean.TRUE); break;
            case 4: state.setValue(Boolean.FALSE); break;
            case 5: state.setValue(Boolean.FALSE); break;
            case 6: state.setValue(Boolean.FALSE); break;
            case 7: {
                MutableState current = state;
                current.setValue(!(Boolean) current.getValue());
                break;
            }
            case 8: {
                MutableState current = state;
                current.setValue(!(Boolean) current.getValue());
                break;
            }
            case 9: state.setValue(Boolean.FALSE); break;
            case 10: state.setValue(Boolean.FALSE); break;
            case 11: {
                MutableState current = state;
                current.setValue(!(Boolean) current.getValue());
                break;
            }
            case 12: state.setValue(Boolean.FALSE); break;
            // These three kinds wrap the state through l2.a1_2.of before writing, unlike the
            // direct setValue calls around them.
            case 13: ChatComposablesKt.setBooleanState(l2.a1_2.of(state), false); break;
            case 14: {
                MutableState current = state;
                current.setValue(!(Boolean) current.getValue());
                break;
            }
            case 15: ChatComposablesKt.setBooleanState(l2.a1_2.of(state), true); break;
            case 16: state.setValue(Boolean.TRUE); break;
            case 17: state.setValue(Boolean.FALSE); break;
            case 18: ChatComposablesKt.setBooleanState(l2.a1_2.of(state), false); break;
            case 19: state.setValue(Boolean.TRUE); break;
            case 20: state.setValue(Boolean.TRUE); break;
            case 21: state.setValue(Boolean.FALSE); break;
            case 22: state.setValue(Boolean.FALSE); break;
            case 23: state.setValue(Boolean.FALSE); break;
            case 24: state.setValue(Boolean.FALSE); break;
            case 25: state.setValue(Boolean.TRUE); break;
            case 26: state.setValue(Boolean.TRUE); break;
            case 27: state.setValue(Boolean.TRUE); break;
            case 28: state.setValue(Boolean.FALSE); break;
            // Also reached by every kind code outside 0 to 28.
            default: state.setValue(Boolean.FALSE); break;
        }
        return Unit.INSTANCE;
    }
}
