package chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

/**
 * Navigation icon of the top bars: a back arrow calling onBack. index tells the screens apart (0 chat,
 * 2 group creation); both draw the same button.
 */
class NavigationIconContent(private val index: Int, private val onBack: () -> Unit) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour",
                tint = Color(ThemeColors.white.toULong()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
