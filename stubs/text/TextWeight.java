// Bridge: invented name for androidx.compose.ui.text.font.FontWeight (Companion values): STRONG = Bold (o4.k.f).
package text;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeight {
    public static final FontWeight STRONG = o4.k.f;

    private TextWeight() {
    }
}
