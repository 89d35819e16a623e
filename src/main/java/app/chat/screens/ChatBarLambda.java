/*
 * One Function2 class serves four composable bodies chosen by id. Id 0 draws a.a_2.E() with
 * q1_2.h(o_2.a, 32) tinted ThemeColors.warning. Id 1 draws white "Supprimer la conversation" text.
 * Id 2 draws the setting drawable with q1_2.h(o_2.a, 24). Any other id draws the search_02
 * drawable with 22. ChatComposables wraps the four shared instances.
 */
package app.chat.screens;

import com.cyvofen.govchat.R;

import app.ui.theme.ThemeColors;

import g3.s_2;

import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.r_2;

import oj.Function2;

import z2.o_2;

import kotlin.Unit;

public final class ChatBarLambda implements Function2 {

    /**
     * The shared instances cover ids 0 to 3. Id 3 reaches the default branch, as would any other
     * value passed to the constructor.
     */
    public static final ChatBarLambda INSTANCE_0 = new ChatBarLambda(0);
    public static final ChatBarLambda INSTANCE_1 = new ChatBarLambda(1);
    public static final ChatBarLambda INSTANCE_2 = new ChatBarLambda(2);
    public static final ChatBarLambda INSTANCE_3 = new ChatBarLambda(3);
    public final int id;

    public ChatBarLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch casts composerArg to r_2 and requires flagsArg to be a Number. When the
        // mask's low two bits equal 2 and composer.A() is true, the branch calls composer.R()
        // instead of drawing.
        switch (id) {
            case 0: {
                r_2 composer = (r_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.A()) {
                    f2.b(
                            a.a_2.E(),
                            null,
                            q1_2.h(o_2.a, 32),
                            ThemeColors.warning,
                            composer,
                            3504, 0
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                r_2 composer = (r_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.A()) {
                    d7_2.b(
                            "Supprimer la conversation", null, ThemeColors.white,
                            0L, null, o4.k.f,
                            null, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 196998, 0,
                            131034
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                r_2 composer = (r_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.A()) {
                    // Unlike case 0, this loads a drawable resource through a.b_2.I with the
                    // composer, and it passes "Paramètres" where cases 0 and 3 pass null.
                    f2.a(
                            a.b_2.I(R.drawable.setting, composer),
                            "Paramètres",
                            q1_2.h(o_2.a, 24),
                            ThemeColors.white,
                            composer,
                            3512, 0
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }

            default: {
                r_2 composer = (r_2) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.A()) {
                    f2.a(
                            a.b_2.I(R.drawable.search_02, composer),
                            null,
                            q1_2.h(o_2.a, 22),
                            s_2.b(
                                    0.5F, ThemeColors.white
                            ),
                            composer,
                            3512, 0
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
