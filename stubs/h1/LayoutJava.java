// Bridge helper: the foundation.layout calls Kotlin can't make (composables with an explicit composer, internal classes), for the bridges of package h1 and layout.
package h1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class LayoutJava {
    private LayoutJava() {
    }

    /** Spacer(modifier), composable. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Box(modifier), the empty box, composable. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** RowScopeInstance.weight(Modifier, 1f, true). */
    public static Modifier rowWeight() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
    }

    /** new LayoutWeightElement(weight, fill). */
    public static Modifier weightElement(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
