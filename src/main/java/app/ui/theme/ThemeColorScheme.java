/*
 * Supplies the app's fixed colour scheme and the composable that wraps content in it. ThemeContent
 * reads the current View and registers a side effect keyed to that view unless the view is in edit
 * mode. It then renders ThemeSurface.Surface with colorScheme and ThemeTextStyles.textStyles
 * around the content slot. On every path each group start is paired with its end, in nesting
 * order.
 */
package app.ui.theme;

import android.view.View;

import app.call.actions.AndroidCompositionLocals;

import app.daltedex.IndexedAction;

import app.ui.compose.ColorScheme;
import app.ui.compose.ThemeSurface;
import app.ui.compose.Typography;

import g3.ColorUtils;

import k2.ColorSchemeValues;

import l1.UpdateLambda;

import l2.Composables;
import l2.Composer;
import l2.EffectHandler;
import l2.RecomposeScope;

import kotlin.jvm.functions.Function0;

import t2.ComposableLambda;

public abstract class ThemeColorScheme {
    /**
     * Arguments are positional and must follow the ColorScheme constructor order. Primary,
     * background, surface, error and outline come from ThemeColors. ColorUtils.defaultColor serves
     * as the on-colour over primary, secondary and error, and the remaining slots come from
     * ColorSchemeValues.
     */
    public static final ColorScheme colorScheme = new ColorScheme(
        ThemeColors.primary, // primary
        ColorUtils.defaultColor, // onPrimary
        ColorSchemeValues.primaryContainer,
        ColorSchemeValues.onPrimaryContainer,
        ColorSchemeValues.inversePrimary,
        ThemeColors.primaryVariant, // secondary
        ColorUtils.defaultColor, // onSecondary
        ColorSchemeValues.secondaryContainer,
        ColorSchemeValues.onSecondaryContainer,
        ColorSchemeValues.tertiary,
        ColorSchemeValues.onTertiary,
        ColorSchemeValues.tertiaryContainer,
        ColorSchemeValues.onTertiaryContainer,
        ThemeColors.background, // background
        ThemeColors.white, // onBackground
        ThemeColors.surface, // surface
        ThemeColors.white, // onSurface
        ThemeColors.surfaceVariant, // surfaceVariant
        ThemeColors.onSurfaceVariant, // onSurfaceVariant
        ThemeColors.primary, // surfaceTint
        ColorSchemeValues.inverseSurface,
        ColorSchemeValues.inverseOnSurface,
        ThemeColors.error, // error
        ColorUtils.defaultColor, // onError
        ColorSchemeValues.errorContainer,
        ColorSchemeValues.onErrorContainer,
        ThemeColors.outline, // outline
        ColorSchemeValues.outlineVariant,
        ColorSchemeValues.scrim,
        ColorSchemeValues.surfaceBright,
        ColorSchemeValues.surfaceContainer,
        ColorSchemeValues.surfaceContainerHigh,
        ColorSchemeValues.surfaceContainerHighest,
        ColorSchemeValues.surfaceContainerLow,
        ColorSchemeValues.surfaceContainerLowest,
        ColorSchemeValues.surfaceDim
    );

    /**
     * Theme provider
     */
    public static void ThemeContent(
        ComposableLambda content,
        Composer $composer,
        final int $dirty
    ) {
        $composer.startRestartGroup(622661193);
        // The body is skipped only when the low two bits of $dirty equal 2 and the composer
        // reports skipping. For example, $dirty 2 while skipping goes to skipToGroupEnd, while
        // $dirty 0 or 3 always runs the body.
        if (!(((($dirty & 0b0011) == 0b0010) && $composer.getSkipping()))) {
            // The view comes from the AndroidCompositionLocals.view local and is cast and
            // dereferenced below, so that local must be provided.
            View view = (View) $composer.consume(AndroidCompositionLocals.view);
            $composer.startReplaceableGroup(787169732);
            // The effect is not run inside the layout editor
            if (!view.isInEditMode()) {
                // This inner group holds the remembered effect and is closed before sideEffect is
                // called, so the effect call sits outside it.
                $composer.startReplaceableGroup(787171121);
                boolean changed = $composer.changed(view);
                Object rememberedValue = $composer.rememberedValue();
                // The IndexedAction(view, 26) is rebuilt when the view has changed since the last
                // composition or when nothing has been remembered yet (the empty sentinel).
                // Otherwise the same action is reused across recompositions.
                if (changed
                    || rememberedValue == Composables.empty) {
                    rememberedValue = new IndexedAction(view, 26);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Function0 effect = (Function0) rememberedValue;
                $composer.endReplaceableGroup(false);
                EffectHandler.sideEffect(effect, $composer);
            }
            // Closes the outer group on both branches of the edit-mode check, which keeps starts
            // and ends balanced.
            $composer.endReplaceableGroup(false);

            Typography typography = ThemeTextStyles.textStyles;
            // Content becomes the child slot of Surface, with null as its second argument and 3462
            // as its flags.
            ThemeSurface.Surface(
                colorScheme,
                null,
                typography, // your custom typography
                content, // slot (children)
                $composer, // pass through
                3462 // flags
            );
        } else {
            // A skipped pass leaves the previously composed output in place.
            $composer.skipToGroupEnd();
        }

        // A null scope gets no update block. Otherwise the block captures content and the same
        // $dirty, with the extra argument 2, so a later recomposition can call back with identical
        // inputs.
        RecomposeScope rs = $composer.endRestartGroup();
        if (rs != null) {
            rs.updateBlock = new UpdateLambda(
                content,
                $dirty,
                2
            );
        }
    }

}
