/*
 * Calls ComposeScreens.TypingDotsIndicator again with the stored color and float and the composer
 * from the first argument, passing l2.s_2.z(1) as its last argument. The second argument is only
 * cast to Number.
 */
package app.chat2;

import app.ui.screen.ComposeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final long color;
    public final float elevation;

    public ProgressIndicatorContent(long j, float f, int i) {
        this.color = j;
        this.elevation = f;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ((Number) obj2).intValue();
        ComposeScreens.TypingDotsIndicator(this.color, this.elevation, composer, l2.s_2.z(1));
        return Unit.INSTANCE;
    }
}
