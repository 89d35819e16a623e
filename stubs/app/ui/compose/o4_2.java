// Bridge: minified name for an R8-merged material3 facade (Button, TextButton, OutlinedButton, IconButton, Card, AlertDialog and the colour defaults), hands on to the real composables per member.
package app.ui.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Where the callers' argument lists are shorter than the original's (R8 dropped parameters they never
 * pass), the missing ones are passed as null: the callers' default masks always default them, and
 * their changed and default masks are laid out for the original's parameters, so they are passed on
 * unchanged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class o4_2 {
    private o4_2() {
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, colours, tonalElevation, properties), composable. */
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        h2.Material3Calls.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
                composer, changed, changed1, defaults);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content), composable. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, defaults);
    }

    /** Card(modifier, shape, colors, elevation, content), composable; border is defaulted by the callers. */
    public static void c(Modifier modifier, Shape shape, CardColors colors, Object unused, Function3 content,
            Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, null, null, content, composer, changed, defaults);
    }

    /** IconButton(onClick, modifier, enabled, colors, content), composable; interactionSource is defaulted. */
    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Object unused, Function2 content,
            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, null, content, composer, changed, defaults);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, ...defaulted, content), composable. */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object unused1,
            Object unused2, Object unused3, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, null, null, null, null, null, content, composer,
                changed, defaults);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, ...defaulted, content), composable. */
    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            Object unused, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, null, null, content, composer,
                changed, defaults);
    }

    /** CardDefaults.cardColors(containerColor), composable. */
    public static CardColors k(long containerColor, Composer composer, int changed) {
        return h2.Material3Calls.cardColors(containerColor, composer, changed);
    }

    /** CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor) with the default mask of the six colours. */
    public static CheckboxColors m(long checkedColor, long uncheckedColor, long checkmarkColor, Composer composer, int defaults) {
        return h2.Material3Calls.checkboxColors(checkedColor, uncheckedColor, checkmarkColor, 0L, 0L, 0L, composer, 0,
                defaults | 0x38);
    }

    /** RadioButtonDefaults.colors(selectedColor, unselectedColor), composable. */
    public static RadioButtonColors n(long selectedColor, long unselectedColor, Composer composer) {
        return h2.Material3Calls.radioButtonColors(selectedColor, unselectedColor, composer, 0);
    }

    /** SnackbarHost(hostState, modifier, snackbar), composable; its one caller passes null for the two defaults. */
    public static void i(o5_2 hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed) {
        Material3MoreCalls.snackbarHost(hostState.real, composer, changed & 0xE);
    }
}
