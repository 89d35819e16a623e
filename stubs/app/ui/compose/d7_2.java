// Bridge: minified name for androidx.compose.material3.TextKt (Text), hands on to the real composable.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class d7_2 {
    private d7_2() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign,
     * lineHeight, overflow, softWrap, maxLines, minLines, style), composable. The callers never pass
     * textDecoration nor onTextLayout (null here); their changed and default masks are laid out for the
     * 17 parameters of the original, which are passed on unchanged. textAlign is a TextAlign or the
     * decompiled code's v4.k box of one.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        h2.Material3Calls.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                null, textAlign instanceof v4.k ? ((v4.k) textAlign).boxed() : (TextAlign) textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed,
                changed1, defaults);
    }
}
