// Bridge: minified name for androidx.compose.runtime.MutableIntState (SnapshotIntStateImpl); g()/h() are get/setIntValue, reads and writes go to a real mutableIntStateOf.
package l2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unlike SnapshotIntStateImpl, this wrapper is not a snapshot state object itself; it only
 * forwards to real.
 */
public class g1_2 implements MutableIntState {
    public final MutableIntState real;

    public g1_2(int value) {
        this.real = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** getIntValue(). */
    public int g() { return real.getIntValue(); }
    /** setIntValue(value). */
    public void h(int value) { real.setIntValue(value); }

    @Override public int getIntValue() { return real.getIntValue(); }
    @Override public void setIntValue(int value) { real.setIntValue(value); }
    @Override public Integer getValue() { return real.getValue(); }
    @Override public void setValue(Integer value) { real.setValue(value); }
    @Override public Integer component1() { return real.component1(); }
    @Override public Function1<Integer, Unit> component2() { return real.component2(); }
    @Override public String toString() { return real.toString(); }
}
