/*
 * Fills a dropdown menu with enable/disable, show/hide and delete items whose labels follow the
 * two flags, and sends each click to the matching callback.
 */
package app.chat2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.DropdownMenuContent(
    isToggled: Boolean,
    onToggleOff: () -> Unit,
    onToggleOn: () -> Unit,
    onSecondItemClick: () -> Unit,
    onDelete: () -> Unit,
    showMenu: MutableState<Boolean>,
    secondItemToggled: Boolean
) {
    // Closes the menu, then picks the callback from the current flag, so clicking "Disable" calls
    // onToggleOff.
    DropdownMenuItem(
        text = { Text(if (isToggled) "Disable" else "Enable") },
        onClick = {
            showMenu.value = false
            if (isToggled) onToggleOff() else onToggleOn()
        }
    )
    // Leaves showMenu alone, so the menu stays open after this click.
    DropdownMenuItem(
        text = { Text(if (secondItemToggled) "Hide" else "Show") },
        onClick = { onSecondItemClick() }
    )
    DropdownMenuItem(
        text = { Text("Delete") },
        onClick = {
            showMenu.value = false
            onDelete()
        }
    )
}
