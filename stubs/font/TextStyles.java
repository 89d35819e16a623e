// Bridge: invented name for androidx.compose.ui.text.font.FontWeight (Companion values): semiBold, medium (the same objects as o4.k).
package font;

import androidx.compose.ui.text.font.FontWeight;

public final class TextStyles {
    public static final FontWeight semiBold = o4.k.e;
    public static final FontWeight medium = o4.k.d;

    private TextStyles() {
    }
}
