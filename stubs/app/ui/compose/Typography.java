// Bridge: minified name for androidx.compose.material3.Typography (final, so this holds the real one), built by the R8 form of its default-argument constructor.
package app.ui.compose;

import androidx.compose.ui.text.TextStyle;

public final class Typography {
    /** The real material3 typography. */
    public final androidx.compose.material3.Typography real;

    /**
     * Typography(titleLarge, titleMedium, bodyLarge, bodySmall, labelSmall) with the original's default mask over
     * its 15 styles: the five given fill the slots whose mask bit is clear (6, 7, 9, 11, 14 for the callers'
     * 13631), every other slot takes the real default.
     */
    public Typography(k4.TextStyle s0, k4.TextStyle s1, k4.TextStyle s2, k4.TextStyle s3, k4.TextStyle s4,
            int defaults) {
        TextStyle[] slots = new TextStyle[15];
        TextStyle[] given = {s0.real, s1.real, s2.real, s3.real, s4.real};
        int next = 0;
        for (int i = 0; i < 15 && next < given.length; i++) {
            if ((defaults & (1 << i)) == 0) {
                slots[i] = given[next++];
            }
        }
        real = ThemeCalls.typography(slots, defaults);
    }
}
