// Bridge: invented name for androidx.compose.foundation.layout.LayoutWeightElement (same as h1.w0_2), hands on to the real element.
package layout;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** weight(weight, fill) of a Row or Column child: holds the real element and acts as it. */
public final class WeightModifier implements Modifier {
    private final Modifier element;

    public WeightModifier(float weight, boolean fill) {
        this.element = new h1.w0_2(weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightModifier && ((WeightModifier) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
