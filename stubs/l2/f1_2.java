// Bridge: minified name for androidx.compose.runtime.MutableFloatState (SnapshotFloatStateImpl); g()/h() are get/setFloatValue, reads and writes go to a real mutableFloatStateOf.
package l2;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unlike SnapshotFloatStateImpl, this wrapper is not a snapshot state object itself; it only
 * forwards to real.
 */
public class f1_2 implements MutableFloatState {
    public final MutableFloatState real;

    public f1_2(float value) {
        this.real = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** getFloatValue(). */
    public float g() { return real.getFloatValue(); }
    /** setFloatValue(value). */
    public void h(float value) { real.setFloatValue(value); }

    @Override public float getFloatValue() { return real.getFloatValue(); }
    @Override public void setFloatValue(float value) { real.setFloatValue(value); }
    @Override public Float getValue() { return real.getValue(); }
    @Override public void setValue(Float value) { real.setValue(value); }
    @Override public Float component1() { return real.component1(); }
    @Override public Function1<Float, Unit> component2() { return real.component2(); }
    @Override public String toString() { return real.toString(); }
}
