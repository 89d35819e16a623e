// Bridge: minified name for androidx.compose.foundation.layout.WindowInsetsHolder; e(composer).c.e().d = WindowInsets.ime's bottom inset in px (the code's only use).
package h1;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class b_2 {
    /** WindowInsetsHolder's ime insets, read once when the holder is taken. */
    public final Ime c;

    private b_2(Ime ime) {
        this.c = ime;
    }

    /** WindowInsetsHolder.current(), composable: here the ime insets' bottom under the current density. */
    public static b_2 e(Composer composer) {
        WindowInsets ime = WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 0);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        return new b_2(new Ime(ime.getBottom(density)));
    }

    /** AndroidWindowInsets (ime); e() gives its androidx.core Insets. */
    public static final class Ime {
        private final int bottom;

        Ime(int bottom) {
            this.bottom = bottom;
        }

        public Insets e() {
            return new Insets(bottom);
        }
    }

    /** androidx.core.graphics.Insets: d is bottom. */
    public static final class Insets {
        public final int d;

        Insets(int bottom) {
            this.d = bottom;
        }
    }
}
