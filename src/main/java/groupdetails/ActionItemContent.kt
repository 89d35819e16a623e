package groupdetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.group2.LeaveGroupButton

/**
 * Last item of the group details list (ChatActionLambda): the "Quitter le groupe" button, drawn
 * by LeaveGroupButton, running [action]. Kind 2 is the only kind built.
 */
class ActionItemContent(
    private val kind: Int,
    private val action: () -> Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    private val content: @Composable LazyItemScope.() -> Unit = {
        TextButton(onClick = { action() }, modifier = Modifier.fillMaxWidth(), content = LeaveGroupButton)
    }

    /** (item scope, composer, changed flags), as the lazy list calls its item content. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(scope, composer as androidx.compose.runtime.Composer, changed as Int)
}
