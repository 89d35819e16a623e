// Bridge: minified name for androidx.compose.material3.Typography as read through l7_2.a (final, so this holds the real one and exposes its styles under the minified field names).
package app.ui.compose;

import androidx.compose.ui.text.TextStyle;

public final class k7_2 {
    /** The real material3 typography. */
    public final androidx.compose.material3.Typography real;
    /** headlineMedium. */
    public final TextStyle e;
    /** titleLarge. */
    public final TextStyle g;
    /** titleMedium. */
    public final TextStyle h;
    /** bodyLarge. */
    public final TextStyle j;
    /** bodyMedium. */
    public final TextStyle k_2;
    /** bodySmall. */
    public final TextStyle l;
    /** labelMedium. */
    public final TextStyle n;
    /** labelSmall. */
    public final TextStyle o;

    public k7_2(androidx.compose.material3.Typography real) {
        this.real = real;
        e = real.getHeadlineMedium();
        g = real.getTitleLarge();
        h = real.getTitleMedium();
        j = real.getBodyLarge();
        k_2 = real.getBodyMedium();
        l = real.getBodySmall();
        n = real.getLabelMedium();
        o = real.getLabelSmall();
    }
}
