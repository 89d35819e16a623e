package f0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.reset.ResetActionLambdas

/**
 * The "Compte différent détecté" dialog of the gates (AuthNavContent, AuthState.IdentityConflict):
 * the device's database belongs to another account. Its icon, title, text and button contents are
 * the ResetActionLambdas slots; [onReset] clears the stored account and opens registration,
 * [onCancel] (also the dismiss request) leaves the data as it is.
 */
object IdentityConflictDialog {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun identityConflictDialog(onCancel: () -> Unit, onReset: () -> Unit, composer: l2.r_2, changed: Int) {
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onCancel,
                confirmButton = {
                    // The button slots hold RowScope lambdas, which the bridge runs as they are.
                    Button(onClick = onReset) { ResetActionLambdas.confirmButton.invoke(this, currentComposer, 0) }
                },
                dismissButton = {
                    TextButton(onClick = onCancel) { ResetActionLambdas.dismissButton.invoke(this, currentComposer, 0) }
                },
                icon = ResetActionLambdas.icon as @Composable () -> Unit,
                title = ResetActionLambdas.title as @Composable () -> Unit,
                text = ResetActionLambdas.text as @Composable () -> Unit,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
