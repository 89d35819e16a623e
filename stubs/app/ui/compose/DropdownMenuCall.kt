// Bridge helper: material3 DropdownMenu as a top-level composable with the original's parameters (order; the DpOffset,
// Color and Dp values as their packed Long / Float), for the Java bridge q_2.
@file:JvmName("DropdownMenuCall")

package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, border, content). */
@JvmName("dropdownMenu") @Composable
fun dropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    offset: Long,
    scrollState: ScrollState,
    properties: PopupProperties,
    shape: Shape,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: @Composable ColumnScope.() -> Unit,
) {
    val dpOffset = DpOffset(Float.fromBits((offset ushr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp)
    DropdownMenu(
        expanded, onDismissRequest, modifier, dpOffset, scrollState, properties, shape, Color(containerColor.toULong()),
        tonalElevation.dp, shadowElevation.dp, border, content
    )
}
