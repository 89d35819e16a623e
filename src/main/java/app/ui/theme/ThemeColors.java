package app.ui.theme;

import g3.ColorConstants;

import g3.ColorUtils;

/**
 * Colour constants for the theme, each built once through ColorConstants.colorOf when the class is
 * first loaded.
 */
public abstract class ThemeColors {

    public static final long primary = ColorConstants.colorOf(0xFF1F3C88L);
    public static final long primaryVariant = ColorConstants.colorOf(0xFF4C6FFFL);
    /**
     * These finals get their values in the static block below, so each must be assigned there
     * exactly once.
     */
    public static final long outline;
    public static final long background;
    public static final long backgroundElevated;
    public static final long surface;
    public static final long surfaceVariant;
    public static final long backgroundDeep;
    public static final long surfaceHigh;
    public static final long white;
    public static final long onSurfaceVariant;
    public static final long hint;
    public static final long disabled;
    public static final long success;
    public static final long error;
    public static final long errorDark;
    public static final long warning;
    public static final long accent;
    public static final long border;
    public static final long divider;
    public static final long ripple;
    public static final long transparent;

    static {
        // Some colours are built without being stored
        ColorConstants.colorOf(0xFF557AD8L);
        ColorConstants.colorOf(0xFFEAEFFAL);
        outline = ColorConstants.colorOf(0xFFA0A6B8L);
        ColorConstants.colorOf(0xFFFFFFFFL);
        background = ColorConstants.colorOf(0xFF0B0E14L);
        backgroundElevated = ColorConstants.colorOf(0xFF151A23L);
        surface = ColorConstants.colorOf(0xFF15293AL);
        surfaceVariant = ColorConstants.colorOf(0xFF1A2332L);
        // Kept in a local so ripple can be assigned after the other values; ripple takes it at the
        // end.
        long rippleColor = ColorConstants.colorOf(0xFF1E3548L);
        backgroundDeep = ColorConstants.colorOf(0xFF0D1520L);
        surfaceHigh = ColorConstants.colorOf(0xFF1E2A3AL);
        white = ColorConstants.colorOf(0xFFFFFFFFL);
        onSurfaceVariant = ColorConstants.colorOf(0xFFB0BEC5L);
        hint = ColorConstants.colorOf(0xFF78909CL);
        disabled = ColorConstants.colorOf(0xFF9CA3AFL);
        ColorConstants.colorOf(0xFF1F3C88L);
        ColorConstants.colorOf(0xFF0B0E14L);
        success = ColorConstants.colorOf(0xFF00FF85L); // Green
        error = ColorConstants.colorOf(0xFFF44336L); // Red
        errorDark = ColorConstants.colorOf(0xFFD64545L);
        warning = ColorConstants.colorOf(0xFFFFC107L); // Amber

        // primary and primaryVariant are set by their declarations, which run before this block,
        // so these aliases see built values.
        accent = primaryVariant;
        border = accent;
        divider = primary;
        ripple = rippleColor;
        // transparent reuses ColorUtils.defaultColor rather than its own colorOf value.
        transparent = ColorUtils.defaultColor;
    }
}
