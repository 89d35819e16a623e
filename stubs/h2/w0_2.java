// Bridge: minified name for androidx.compose.material3.ColorScheme as read through h2.y0_2.a (final, so this holds the real scheme and exposes the colours the code reads under their minified names).
package h2;

import androidx.compose.material3.ColorScheme;

public final class w0_2 {
    /** The real colour scheme. */
    public final ColorScheme real;
    /** surface (the 16th colour; the callers composite disabled colours over it, as SwitchDefaults does). */
    public final long p;

    public w0_2(ColorScheme real) {
        this.real = real;
        p = y0_2.surfaceOf(real);
    }
}
