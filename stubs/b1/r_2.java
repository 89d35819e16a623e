// Bridge: minified name for the R8-merged foundation facade (BackgroundKt, BorderKt, BorderStrokeKt, ClickableKt, ScrollKt, ImageKt), hands on to the real functions.
package b1;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;

public final class r_2 {
    private r_2() {
    }

    /** BorderStroke(width, color). */
    public static BorderStroke a(float width, long color) {
        return FoundationCalls.borderStroke(width, color);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha), composable; colorFilter is null. */
    public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, defaults);
    }

    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha), composable; colorFilter is null. */
    public static void c(ImageBitmap bitmap, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageCalls.image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, defaults);
    }

    /** background(brush). */
    public static Modifier e(Modifier modifier, Brush brush) {
        return FoundationCalls.background(modifier, brush);
    }

    /** background(color, shape). */
    public static Modifier f(Modifier modifier, long color, Shape shape) {
        return FoundationCalls.background(modifier, color, shape);
    }

    /** border(width, color, shape). */
    public static Modifier g(Modifier modifier, float width, long color, Shape shape) {
        return FoundationCalls.border(modifier, width, color, shape);
    }

    /** clickable(enabled, onClickLabel, onClick) with the default mask (bit 0: enabled, bit 1: onClickLabel). */
    @SuppressWarnings("unchecked")
    public static Modifier j(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return FoundationCalls.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** rememberScrollState(), composable. */
    public static ScrollState p(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state). */
    public static Modifier s(Modifier modifier, ScrollState state) {
        return FoundationCalls.verticalScroll(modifier, state);
    }
}
