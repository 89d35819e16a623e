/*
 * Implements three icon-drawing lambdas in one class, chosen by kind. Each casts its first
 * argument to a Composer and may skip; otherwise it calls f2.b once with a different icon. The
 * three shared instances are made in the static block and handed out by CallComposableCache.
 */
package app.call;

import app.ui.ComposeHelpers;
import app.ui.controls.DoubleBits;
import app.ui.screen.ComposeScreens;
import app.ui.theme.ThemeColors;

import g3.s_2;

import app.ui.compose.f2;

import l2.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import oj.Function2;

import kotlin.Unit;

public final class OverlayContentLambda implements Function2 {
    public static final OverlayContentLambda FIRST;
    public static final OverlayContentLambda SECOND;
    public static final OverlayContentLambda THIRD;
    /**
     * Any value other than 0 or 1 takes the default branch, as kind 2 does.
     */
    public final int kind;

    static {
        FIRST = new OverlayContentLambda(0);
        SECOND = new OverlayContentLambda(1);
        THIRD = new OverlayContentLambda(2);
    }

    public OverlayContentLambda(int i) {
        this.kind = i;
    }

    @Override // oj.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // In every kind, the group is skipped and nothing is drawn only when the low
                    // two bits of the second argument are 2 (for example 6 & 3 = 2) and the
                    // composer reports skipping; any other value draws.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector icon = ComposeHelpers.personIcon();
                        long accent = ThemeColors.accent;
                        // Kind 0 alone passes a third argument built from h1.c_2.s with 32, the
                        // theme accent colour, and flags 3504 and 0; kinds 1 and 2 pass null,
                        // s_2.c, 3120 and 4.
                        f2.b(icon, null, h1.c_2.s(z2.o_2.a, 32), accent, composer, 3504, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        f2.b(DoubleBits.getIcon(), null, null, s_2.c, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        f2.b(ComposeScreens.getCallIcon(), null, null, s_2.c, composer, 3120, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
