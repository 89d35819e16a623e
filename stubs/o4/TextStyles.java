// Bridge: invented name for the FontWeights of the app's type scale (FontWeight Companion values): headline = Bold, title = SemiBold, body = Normal, label = Medium.
package o4;

import androidx.compose.ui.text.font.FontWeight;

public final class TextStyles {
    public static final FontWeight headline = k.f;
    public static final FontWeight title = k.e;
    public static final FontWeight body = k.c;
    public static final FontWeight label = k.d;

    private TextStyles() {
    }
}
