/*
 * Composable content for MainActivity, built as three nested layers of one class. Any variant
 * other than 0 or 1 wraps variant 1 in ThemeColorScheme.ThemeContent. Variant 1 wraps variant 0 in
 * AppHelpers.PermissionGate. Variant 0 installs a remembered MultiBodySuspendLambda with l2.l0_2.f
 * and renders the activity's current intent through Logger2.renderIntent. Each layer takes the
 * skip branch when the flags' low two bits equal 2 and composer.A() holds.
 */
package app.navigation;

import android.content.Intent;
import app.audio2.Logger2;
import app.executor.AppHelpers;
import app.tasks.MultiBodySuspendLambda;
import app.ui.theme.ThemeColorScheme;
import com.cyvofen.govchat.MainActivity;
import l2.r_2;
import oj.Function2;
import kotlin.Unit;

public final class MainContent implements Function2 {
    public final int variant;
    public final MainActivity activity;

    public MainContent(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The mapping is crossed: 0 goes to invoke1, 1 to invoke0, and anything else to invoke2.
        switch (this.variant) {
            case 0:
                return invoke1(o, o2);
            case 1:
                return invoke0(o, o2);
            default:
                return invoke2(o, o2);
        }
    }

    private final Unit invoke0(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) != 2 || !composer.A()) {
            final MainContent content1 = new MainContent(activity, 0);
            // The inner layer is variant 0, so the permission gate wraps the effect-and-intent
            // body.
            AppHelpers.PermissionGate(t2.j_2.c(-2015273612, content1, composer), composer, 6);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke1(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) != 2 || !composer.A()) {
            composer.X(803110288);
            boolean changed = composer.f(activity);
            Object rememberedValue = composer.L();
            // The lambda is rebuilt only when the activity is reported changed or the slot holds
            // the l2.m.a marker; it is created with a null second argument and the value 15.
            if (changed || rememberedValue == l2.m.a) {
                rememberedValue = new MultiBodySuspendLambda(activity, null, 15);
                composer.i0(rememberedValue);
            }
            composer.p(false);
            // A constant Unit is passed as the first argument together with the remembered lambda.
            l2.l0_2.f(Unit.INSTANCE, composer, (Function2) rememberedValue);
            // intentState is read during composition, so the Intent it holds at that moment is the
            // one rendered.
            Logger2.renderIntent((Intent) activity.intentState.getValue(), composer, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke2(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        Number number = (Number) obj2;
        if ((number.intValue() & 3) != 2 || !composer.A()) {
            MainContent content = new MainContent(activity, 1);
            ThemeColorScheme.ThemeContent(t2.j_2.c(687900763, content, composer), composer, 6);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
