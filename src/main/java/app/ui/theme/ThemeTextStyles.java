/*
 * Defines the app's typography as one shared Typography of five TextStyles, which ThemeColorScheme
 * passes to the themed surface.
 */
package app.ui.theme;

import app.ui.compose.Typography;

import k4.TextStyle;

import o4.TextStyles;

import v.ResultKt;

public abstract class ThemeTextStyles {
    /**
     * The styles run from largest to smallest: 20 sp on 28 sp lines with no letter spacing, then
     * 16 on 24 with 0.15 spacing, 16 on 24 with 0.5, 12 on 16 with 0.4, and 11 on 16 with 0.5.
     */
    public static final Typography textStyles = new Typography(
        new TextStyle(
            0L,
            ResultKt.sp(20),
            TextStyles.headline,
            ResultKt.sp(0), // letterSpacing
            0,
            ResultKt.sp(28), // lineHeight
            16645977
        ),
        new TextStyle(
            0L,
            ResultKt.sp(16),
            TextStyles.title,
            ResultKt.fractionalSp(0.15),
            0,
            ResultKt.sp(24),
            16645977
        ),
        new TextStyle(
            0L,
            ResultKt.sp(16),
            TextStyles.body,
            ResultKt.fractionalSp(0.5),
            0,
            ResultKt.sp(24),
            16645977
        ),
        new TextStyle(
            0L,
            ResultKt.sp(12),
            TextStyles.body,
            ResultKt.fractionalSp(0.4),
            0,
            ResultKt.sp(16),
            16645977
        ),
        new TextStyle(
            0L,
            ResultKt.sp(11),
            TextStyles.label,
            ResultKt.fractionalSp(0.5),
            0,
            ResultKt.sp(16),
            16645977
        ),
        13631
    );
}
