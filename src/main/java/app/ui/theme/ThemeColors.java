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
    /** Secondary text (hints under titles, muted buttons): the light blue-grey onSurfaceVariant. */
    public static final long secondaryText;
    /** Read by the chat and group screens; their values are the ones noted in the static block. */
    public static final long secondary;
    public static final long onBackground;
    public static final long textPrimary;
    public static final long textSecondary;
    /** Tint of the remove, leave and delete actions (group members, leave group, delete conversation). */
    public static final long info;
    /** Tint of the block/unblock card and label on the auth/contact screens (red, like error). */
    public static final long danger;
    /** Spinner colour inside the filled auth buttons ("Déverrouiller", "Créer mon compte"): white. */
    public static final long buttonContent;
    /** Background of the connection banner while reconnecting (amber, the warning colour). */
    public static final long reconnectingBanner;
    /** Background of the connection banner when offline (the dark red errorDark). */
    public static final long offlineBanner;
    /** Text and icon colour on the dark auth screens (labels, placeholders at lower alpha): white. */
    public static final long contentColor;
    /** Tint of the caution box in the delete-conversation dialog (amber, the warning colour). */
    public static final long caution;
    public static final long tabBackground = ColorConstants.colorOf(0xFF1A2332L);
    /** Text on a badge (the name in variant 3 of the delete-conversation dialog): white. */
    public static final long onBadge;
    /** Icon colour on the accent-filled send button of the secure-messages panel: white. */
    public static final long onAccent;
    /** Hint and counter text under the pseudonym field (SetupScreenContent kind 0), drawn at half alpha: white. */
    public static final long mutedText;
    /** Title of the closable card (AuthContentLambda kind 0): white. */
    public static final long titleText;
    /** Scroll-down button of a list (AuthContentLambda kind 2): accent container, white content. */
    public static final long fabContainer;
    public static final long fabContent;
    /** Container of the add-members button (AuthContentLambda sheet): the accent colour. */
    public static final long buttonContainer;

    static {
        // Some colours are built without being stored; secondary and onBackground are the two
        // built right after the primaries, in the order of a Material palette.
        secondary = ColorConstants.colorOf(0xFF557AD8L);
        onBackground = ColorConstants.colorOf(0xFFEAEFFAL);
        outline = ColorConstants.colorOf(0xFFA0A6B8L);
        // The white built after outline is the content colour the auth screens read.
        contentColor = ColorConstants.colorOf(0xFFFFFFFFL);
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
        secondaryText = onSurfaceVariant;
        // Text on the dark backgrounds: white, and the grey-blue onSurfaceVariant for secondary text.
        textPrimary = white;
        textSecondary = onSurfaceVariant;
        info = errorDark;
        // No code shows these four values; they reuse the palette colours named in their comments.
        danger = error;
        buttonContent = white;
        reconnectingBanner = warning;
        offlineBanner = errorDark;
        caution = warning;
        onBadge = white;
        onAccent = white;
        mutedText = white;
        titleText = white;
        fabContainer = accent;
        fabContent = white;
        buttonContainer = accent;
    }
}
