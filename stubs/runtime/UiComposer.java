// Bridge: Composer under the name runtime.UiComposer (currentLocals), hands on to the real composer through runtime.Composer.
package runtime;

import l2.o1_2;

public class UiComposer extends Composer {
    protected UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public o1_2 currentLocals() {
        return getCurrentCompositionLocalMap();
    }
}
