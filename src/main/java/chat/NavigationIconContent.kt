package chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.group2.GroupLambdas
import app.ui.theme.ThemeColors

/**
 * Navigation icon of the top bars: a back arrow calling onBack. index tells the screens apart: 0 the
 * chat's icon, 2 the group creation's whole top bar ("Nouveau Groupe", GroupLambdas, with the arrow).
 * The same buttons stand fuller in app.chat2.ActionButtonContent, which ContactUtils' top bars call.
 */
class NavigationIconContent(private val index: Int, private val onBack: () -> Unit) : (Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val back: @Composable () -> Unit = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour",
                    tint = Color(ThemeColors.white.toULong()))
            }
        }
        if (index == 2) {
            TopAppBar(title = GroupLambdas.groupNewGroupButton as @Composable () -> Unit, navigationIcon = back,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(ThemeColors.secondary.toULong())))
        } else back()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
