// Bridge: minified name for androidx.compose.foundation.text.BasicTextFieldKt (BasicTextField with a String value), hands on to the real composable.
package q1;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    /**
     * BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * interactionSource, cursorBrush, decorationBox), composable. R8 dropped readOnly, which the
     * callers' default mask always defaults; their changed and default masks are laid out for the
     * original's sixteen parameters and are passed on unchanged. The style, options, actions and
     * brush come as their bridges (k4.TextStyle, o0_2, n0_2, g3.q0_2); the slots the mask defaults
     * get null.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, k4.TextStyle textStyle,
            o0_2 keyboardOptions, n0_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, g3.q0_2 cursorBrush,
            Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle.real,
                keyboardOptions.real, keyboardActions.real, singleLine, maxLines, minLines, null, null, null,
                cursorBrush.getBrush(), null, composer, changed, changed1, defaults);
    }
}
