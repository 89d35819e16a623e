// Bridge: minified name for androidx.compose.runtime.MutableLongState (SnapshotLongStateImpl); g()/h() are get/setLongValue, reads and writes go to a real mutableLongStateOf.
package l2;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unlike SnapshotLongStateImpl, this wrapper is not a snapshot state object itself; it only
 * forwards to real.
 */
public class h1_2 implements MutableLongState {
    public final MutableLongState real;

    public h1_2(long value) {
        this.real = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(value);
    }

    /** getLongValue(). */
    public long g() { return real.getLongValue(); }
    /** setLongValue(value). */
    public void h(long value) { real.setLongValue(value); }

    @Override public long getLongValue() { return real.getLongValue(); }
    @Override public void setLongValue(long value) { real.setLongValue(value); }
    @Override public Long getValue() { return real.getValue(); }
    @Override public void setValue(Long value) { real.setValue(value); }
    @Override public Long component1() { return real.component1(); }
    @Override public Function1<Long, Unit> component2() { return real.component2(); }
    @Override public String toString() { return real.toString(); }
}
