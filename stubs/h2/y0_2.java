// Bridge: minified name for androidx.compose.material3.ColorSchemeKt (LocalColorScheme, ColorSchemeKeyTokens.value), hands on to the real members.
package h2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;

public final class y0_2 {
    /**
     * LocalColorScheme, read by composer.j(...) as a w0_2: never provided itself, its computed default wraps the
     * real LocalColorScheme's current value, so it follows every MaterialTheme above the reader.
     */
    public static final l2.w2_2 a = new l2.w2_2(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new w0_2(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()))));

    private y0_2() {
    }

    /**
     * ColorSchemeKeyTokens.value (the colour of the current scheme for a token), composable. R8 unboxed the enum:
     * the token arrives as its ordinal + 1.
     */
    public static long d(int token, Composer composer) {
        return ColorSchemeKt.getValue(ColorSchemeKeyTokens.values()[token - 1], composer, 0);
    }

    static long surfaceOf(ColorScheme scheme) {
        return ColorSchemeColors.surface(scheme);
    }
}
