// Bridge: minified name for androidx.compose.ui.text.font.FontWeight (its Companion values): c = Normal, d = Medium, e = SemiBold, f = Bold, the real FontWeight objects.
package o4;

import androidx.compose.ui.text.font.FontWeight;

public final class k {
    public static final FontWeight c = FontWeight.Companion.getNormal();
    public static final FontWeight d = FontWeight.Companion.getMedium();
    public static final FontWeight e = FontWeight.Companion.getSemiBold();
    public static final FontWeight f = FontWeight.Companion.getBold();

    private k() {
    }
}
