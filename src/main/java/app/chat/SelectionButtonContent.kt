package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Label of the add-members button of ComposeSlotLambda's participant picker (kind 0) and of
 * AuthContentLambda's add-members sheet (kind 1, the same label): "Ajouter", with the number of
 * selected contacts once there is one. It reads the selection when drawn, so the label follows it.
 */
class SelectionButtonContent(
    private val selected: List<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    private val content: @Composable RowScope.() -> Unit = {
        val count = selected.size
        Text(if (count == 0) "Ajouter" else "Ajouter ($count)", fontWeight = FontWeight.SemiBold)
    }

    /** (row scope, composer, changed flags), as the button calls its content. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(scope, composer as androidx.compose.runtime.Composer, changed as Int)
}
