package service

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.contacts.ContactPickerDialog
import app.ui.ActionLabel

/** The chat screens' picker and text action in the compiled form their callers use (ComposeRouteAction, ComposeStringAction). */
object ChatService {
    /**
     * The contact picker (ComposeRouteAction variant 0), in its caller's order: [ContactPickerDialog]
     * over [items] (the ids left out of the list); a tap hands the id to [onSelect], [onConfirm]
     * closes it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showItemPicker(changed: Int, items: List<*>, composer: Composer, onConfirm: () -> Any?, onSelect: (Any?) -> Any?) {
        val content: @Composable () -> Unit = {
            ContactPickerDialog(items as List<String>, { onConfirm() }, { onSelect(it) })
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** A text action (ComposeStringAction variant 0): [ActionLabel], inert while [enabled] is false. */
    @JvmStatic
    @Composable
    fun showTextAction(text: String, enabled: Boolean, onAction: () -> Any?) {
        ActionLabel(text, enabled, Modifier) { onAction() }
    }
}
