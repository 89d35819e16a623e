// Bridge: minified name for androidx.compose.runtime.MutableState (also l2.MutableState, runtime.MutableState, state.MutableValue); of(state) gives a real MutableState under these names.
package l2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface a1_2<T> extends MutableState<T>, runtime.MutableState<T>, state.MutableValue<T>, v2_2<T> {

    /** The state itself when it is one, else a view of it that reads and writes through to it. */
    static <T> a1_2<T> of(androidx.compose.runtime.MutableState<T> state) {
        if (state == null || state instanceof a1_2) return (a1_2<T>) state;
        return (a1_2<T>) (a1_2) new View((androidx.compose.runtime.MutableState<Object>) (androidx.compose.runtime.MutableState) state);
    }

    /** The real state behind a view (for library calls that save or inspect it), else the value itself. */
    static Object unwrap(Object value) {
        return value instanceof View ? ((View) value).real : value;
    }

    /** A real MutableState under these names (and runtime.MutableObservedState); reads and writes go to the real state. */
    final class View implements a1_2<Object>, runtime.MutableObservedState {
        public final androidx.compose.runtime.MutableState<Object> real;

        View(androidx.compose.runtime.MutableState<Object> real) {
            this.real = real;
        }

        @Override public Object getValue() { return real.getValue(); }
        @Override public void setValue(Object value) { real.setValue(value); }
        @Override public Object component1() { return real.component1(); }
        @Override public Function1<Object, Unit> component2() { return real.component2(); }
        @Override public boolean equals(Object o) { return real.equals(unwrap(o)); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
