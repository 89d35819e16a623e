// Bridge helper: material3 Tab, Switch and SnackbarHost as top-level composables with the originals' parameters (order and defaults), and the SwitchColors constructor, for the Java bridges p6_2, h6_2 and f6_2.
@file:JvmName("Material3MoreCalls")

package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource). */
@JvmName("tab") @Composable
fun tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) {
    Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource)
}

/** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource). */
@JvmName("switchToggle") @Composable
fun switchToggle(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource)
}

/** SwitchColors(checkedThumbColor, ..., disabledUncheckedIconColor), the real constructor's 16 colours in order. */
@JvmName("switchColors")
fun switchColors(
    checkedThumbColor: Color, checkedTrackColor: Color, checkedBorderColor: Color, checkedIconColor: Color,
    uncheckedThumbColor: Color, uncheckedTrackColor: Color, uncheckedBorderColor: Color, uncheckedIconColor: Color,
    disabledCheckedThumbColor: Color, disabledCheckedTrackColor: Color, disabledCheckedBorderColor: Color,
    disabledCheckedIconColor: Color, disabledUncheckedThumbColor: Color, disabledUncheckedTrackColor: Color,
    disabledUncheckedBorderColor: Color, disabledUncheckedIconColor: Color,
): SwitchColors = SwitchColors(
    checkedThumbColor, checkedTrackColor, checkedBorderColor, checkedIconColor, uncheckedThumbColor,
    uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor,
    disabledCheckedTrackColor, disabledCheckedBorderColor, disabledCheckedIconColor, disabledUncheckedThumbColor,
    disabledUncheckedTrackColor, disabledUncheckedBorderColor, disabledUncheckedIconColor,
)

/** The real TextAlign held by a v4.k box (null for none), boxed for Java callers. */
@JvmName("textAlignOf")
fun textAlignOf(box: v4.k?): androidx.compose.ui.text.style.TextAlign? = box?.value

/** SnackbarHost(hostState) with the default modifier and snackbar, as its one caller passes them. */
@JvmName("snackbarHost") @Composable
fun snackbarHost(hostState: SnackbarHostState) {
    SnackbarHost(hostState)
}
