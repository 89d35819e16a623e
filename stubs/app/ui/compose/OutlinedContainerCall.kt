// Bridge helper: material3 OutlinedTextFieldDefaults.Container as a top-level composable with the original's parameters
// (order and defaults; the Dp thicknesses as Float), for the Java bridge q3_2.
@file:JvmName("OutlinedContainerCall")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, modifier, colors, shape, focused-, unfocusedBorderThickness). */
@JvmName("outlinedContainer") @Composable
fun outlinedContainer(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    shape: Shape = OutlinedTextFieldDefaults.shape,
    focusedBorderThickness: Float = OutlinedTextFieldDefaults.FocusedBorderThickness.value,
    unfocusedBorderThickness: Float = OutlinedTextFieldDefaults.UnfocusedBorderThickness.value,
) {
    OutlinedTextFieldDefaults.Container(
        enabled, isError, interactionSource, modifier, colors, shape, focusedBorderThickness.dp, unfocusedBorderThickness.dp
    )
}
