// Bridge: minified name for androidx.compose.material3.TypographyKt (LocalTypography); a is a local whose value is the current real LocalTypography seen as k7_2.
package app.ui.compose;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;

public final class l7_2 {
    /**
     * LocalTypography, read by composer.j(...) as a k7_2: never provided itself, its computed default wraps the
     * real LocalTypography's current value, so it follows every MaterialTheme above the reader.
     */
    public static final l2.w2_2 a = new l2.w2_2(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new k7_2(scope.getCurrentValue(TypographyKt.getLocalTypography()))));

    private l7_2() {
    }
}
