package groupdetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ThemeColors

/**
 * The owner-only item of the group details list (ChatActionLambda): "Ajouter des membres", which
 * opens the add-members picker by setting [state] (the picker's shown flag) to true. Kind 2 is the
 * only kind built.
 */
class StateItemContent(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.() -> Unit = {
        TextButton(onClick = { (state as MutableState<Any?>).value = true }, modifier = Modifier.fillMaxWidth()) {
            Text("Ajouter des membres", color = Color(ThemeColors.accent.toULong()), fontWeight = FontWeight.SemiBold)
        }
    }

    /** (item scope, composer, changed flags), as the lazy list calls its item content. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(scope, composer as androidx.compose.runtime.Composer, changed as Int)
}
