// Bridge: minified name for androidx.compose.material3.SwitchColors (final, so this holds the real colours), built from its 16 colours.
package app.ui.compose;

import androidx.compose.material3.SwitchColors;

public final class f6_2 {
    /** The real switch colours. */
    public final SwitchColors real;

    /** SwitchColors(checkedThumbColor, ..., disabledUncheckedIconColor): 16 Color values as raw longs, in order. */
    public f6_2(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long checkedIconColor,
            long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, long uncheckedIconColor,
            long disabledCheckedThumbColor, long disabledCheckedTrackColor, long disabledCheckedBorderColor,
            long disabledCheckedIconColor, long disabledUncheckedThumbColor, long disabledUncheckedTrackColor,
            long disabledUncheckedBorderColor, long disabledUncheckedIconColor) {
        real = Material3MoreCalls.switchColors(checkedThumbColor, checkedTrackColor, checkedBorderColor,
                checkedIconColor, uncheckedThumbColor, uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor,
                disabledCheckedThumbColor, disabledCheckedTrackColor, disabledCheckedBorderColor,
                disabledCheckedIconColor, disabledUncheckedThumbColor, disabledUncheckedTrackColor,
                disabledUncheckedBorderColor, disabledUncheckedIconColor);
    }
}
