// Bridge: invented name for androidx.compose.ui.Modifier (an interface extending it); z2.r_2 extends it, so every bridged modifier is one.
package modifier;

import androidx.compose.ui.Modifier;

public interface Modifier2 extends Modifier {
}
