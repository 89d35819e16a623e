// Bridge: minified name for androidx.compose.material3.OutlinedTextFieldDefaults (a = the object), hands on to the real
// composable Container.
package app.ui.compose;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class q3_2 {
    public static final q3_2 a = new q3_2();

    private q3_2() {
    }

    /** Container(enabled, isError, interactionSource, modifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness), composable. */
    public void a(boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier,
            TextFieldColors colors, Shape shape, float focusedBorderThickness, float unfocusedBorderThickness,
            Composer composer, int changed, int defaults) {
        OutlinedContainerCall.outlinedContainer(enabled, isError, interactionSource, modifier, colors, shape,
                focusedBorderThickness, unfocusedBorderThickness, composer, changed, defaults);
    }
}
