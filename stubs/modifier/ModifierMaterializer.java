// Bridge: invented name for androidx.compose.ui.ComposedModifierKt; materialize = z2.a_2.c (materializeModifier).
package modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static z2.r_2 materialize(Composer composer, Modifier modifier) {
        return z2.a_2.c(composer, modifier);
    }
}
