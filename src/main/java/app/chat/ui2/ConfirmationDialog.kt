package app.chat.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import app.reset.ResetScreenLambda

/**
 * The YubiKey gate's dialog (AuthNavContent variant 0): the change of authentication method, drawn
 * by ResetScreenLambda's method kind. [onConfirm] runs the reset, [onDismiss] closes it.
 */
object ConfirmationDialog {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun confirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: l2.r_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Dialog(onDismissRequest = onDismiss) {
                ResetScreenLambda(onConfirm, onDismiss, 1).invoke(l2.r_2.wrap(currentComposer), 0)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
