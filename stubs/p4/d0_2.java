// Bridge: minified name for androidx.compose.ui.text.input.VisualTransformation.Companion: a = None.
package p4;

import androidx.compose.ui.text.input.VisualTransformation;

public final class d0_2 {
    public static final VisualTransformation a = VisualTransformation.Companion.getNone();

    private d0_2() {
    }
}
