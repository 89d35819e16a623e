/*
 * Draws the chat top bar's trailing actions as a row-scoped composable and runs it through a
 * three-argument invoke (scope, composer, changed). Two icon buttons start an audio or a video
 * call through onCallClick, and both are disabled when actionsEnabled is false. A third button
 * opens a dropdown whose open state lives in menuExpanded, which the caller also holds. Every menu
 * entry closes the menu before it runs its callback, and each optional entry appears only when its
 * callback is non-null.
 */
package chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

/**
 * Actions of the chat top bar: audio call (onCallClick(false)), video call (onCallClick(true)) and a
 * menu (menuExpanded) with the info entry, the secondary action and onMoreClick when given.
 */
class ChatTopBarActions(
    private val actionsEnabled: Boolean,
    private val onCallClick: (Boolean) -> Unit,
    private val menuExpanded: l2.a1_2<*>,
    private val isGroup: Boolean,
    private val onGroupInfoClick: () -> Unit,
    private val onContactInfoClick: (() -> Unit)?,
    private val onMoreClick: (() -> Unit)?,
    private val onSecondaryAction: (() -> Unit)?,
    private val secondaryActionEnabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    /**
     * menuExpanded arrives with an unknown type argument. The cast to Any? lets the menu write
     * true and false into it, and reading it back as Boolean assumes only those values are ever
     * stored there.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable RowScope.() -> Unit = {
        val tint = Color(ThemeColors.white.toULong())
        val expanded = menuExpanded as l2.a1_2<Any?>
        IconButton(onClick = { onCallClick(false) }, enabled = actionsEnabled) {
            Icon(Icons.Filled.Call, contentDescription = "Appel audio", tint = tint)
        }
        IconButton(onClick = { onCallClick(true) }, enabled = actionsEnabled) {
            Icon(Icons.Filled.Videocam, contentDescription = "Appel vid\u00e9o", tint = tint)
        }
        Box {
            // Opening only sets the shared state to true; the DropdownMenu below reads that state,
            // so it appears on the next recomposition.
            IconButton(onClick = { expanded.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "Plus", tint = tint)
            }
            // Dismissing by tapping outside writes false into the same shared state, so the caller
            // also sees the menu as closed.
            DropdownMenu(expanded = expanded.value as Boolean, onDismissRequest = { expanded.value = false }) {
                // The info entry is always present; in a one-to-one chat with no
                // onContactInfoClick, tapping it only closes the menu.
                DropdownMenuItem(text = { Text(if (isGroup) "Infos du groupe" else "Infos du contact") }, onClick = {
                    expanded.value = false
                    if (isGroup) onGroupInfoClick() else onContactInfoClick?.invoke()
                })
                // The session reset entry exists only when onSecondaryAction is given, and
                // secondaryActionEnabled can still show it greyed out.
                if (onSecondaryAction != null) {
                    DropdownMenuItem(text = { Text("R\u00e9initialiser la session") }, enabled = secondaryActionEnabled,
                        onClick = {
                            expanded.value = false
                            onSecondaryAction.invoke()
                        })
                }
                if (onMoreClick != null) {
                    DropdownMenuItem(text = { Text("Plus") }, onClick = {
                        expanded.value = false
                        onMoreClick.invoke()
                    })
                }
            }
        }
    }

    /**
     * Passes scope, composer and changed straight to the lambda's compiled three-argument form.
     * This relies on a RowScope composable lambda taking receiver, composer and changed in that
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, changed)
}
