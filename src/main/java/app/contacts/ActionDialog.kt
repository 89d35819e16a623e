package app.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import app.reset.ResetScreenLambda

/**
 * The password gate's dialog (AuthNavContent variant 1, the forgotten password): the full reset,
 * drawn by ResetScreenLambda kind 0. [onConfirm] wipes and opens registration, [onDismiss] closes it.
 */
object ActionDialog {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun actionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: l2.r_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Dialog(onDismissRequest = onDismiss) {
                ResetScreenLambda(onConfirm, onDismiss, 0).invoke(l2.r_2.wrap(currentComposer), 0)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
