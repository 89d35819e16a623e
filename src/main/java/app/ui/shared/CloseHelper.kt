package app.ui.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Screens drawn with an explicit composer by ChatNavGraphContent (which is not itself composable). */
@Suppress("UNCHECKED_CAST")
object CloseHelper {

    /**
     * Group details (route group_details/{groupId}): "Infos du groupe" and "Retour" ([onBack]).
     * The caller passes null for [extra]; nothing in the code shows what it holds or what else
     * the screen lists, so only this much is written.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun GroupScreen(groupId: String, onBack: () -> Unit, extra: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text("Infos du groupe")
                TextButton(onClick = onBack) { Text("Retour") }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
