// Bridge: minified name for InfiniteTransition.TransitionAnimationState as the app reads it (a State<Float>); reads go to the real state.
package z0;

import androidx.compose.runtime.State;

public final class d0_2 implements l2.v2_2<Float> {
    public final State<Float> real;

    public d0_2(State<Float> real) {
        this.real = real;
    }

    @Override
    public Float getValue() {
        return real.getValue();
    }
}
