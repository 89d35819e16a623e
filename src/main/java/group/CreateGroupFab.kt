package group

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/**
 * Floating button of the group creation screen: hands the typed name and the selected ids to
 * onCreateGroup; while a creation runs it shows a progress ring and ignores taps.
 */
class CreateGroupFab(
    private val isCreating: Boolean,
    private val onCreateGroup: (String, Set<String>) -> Unit,
    private val groupName: l2.a1_2<*>,
    private val selectedIds: l2.a1_2<*>
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        FloatingActionButton(
            onClick = {
                if (!isCreating) {
                    onCreateGroup(groupName.value as String, selectedIds.value as Set<String>)
                }
            },
            containerColor = Color(ThemeColors.primaryVariant.toULong())
        ) {
            if (isCreating) {
                CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Icon(Icons.Filled.Check, contentDescription = "Cr\u00e9er", tint = Color.White)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
