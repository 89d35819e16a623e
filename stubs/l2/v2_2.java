// Bridge: minified name for androidx.compose.runtime.State; of(state) gives a real State under this name.
package l2;

import androidx.compose.runtime.State;

public interface v2_2<T> extends androidx.compose.runtime.State<T> {
    /** The state itself when it is one, else a view of it that reads through to it. */
    static <T> v2_2<T> of(State<T> state) {
        if (state == null || state instanceof v2_2) return (v2_2<T>) state;
        if (state instanceof androidx.compose.runtime.MutableState) return a1_2.of((androidx.compose.runtime.MutableState<T>) state);
        return (v2_2<T>) (v2_2) new View((State<Object>) (State) state);
    }

    /** A real State under this name (and runtime.ObservedState); reads go to the real state (so snapshot reads are tracked). */
    final class View implements v2_2<Object>, runtime.ObservedState {
        public final State<Object> real;

        View(State<Object> real) {
            this.real = real;
        }

        @Override public Object getValue() { return real.getValue(); }
        @Override public boolean equals(Object o) { return o instanceof View ? real.equals(((View) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
