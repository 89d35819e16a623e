// Bridge: minified name for androidx.compose.foundation.text.selection.SelectionMagnifierKt; a = its
// UnspecifiedSafeOffsetVectorConverter (the real value).
package app.gesture;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;

public final class t0_2 {
    public static final TwoWayConverter<Offset, AnimationVector2D> a =
            SelectionMagnifierKt.getUnspecifiedSafeOffsetVectorConverter();

    private t0_2() {
    }
}
