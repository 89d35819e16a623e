// Bridge: invented name for androidx.compose.ui.text.font.FontWeight (Companion values): titleWeight = Bold, labelWeight = SemiBold (the same objects as o4.k).
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class TextStyles {
    public static final FontWeight titleWeight = o4.k.f;
    public static final FontWeight labelWeight = o4.k.e;

    private TextStyles() {
    }
}
