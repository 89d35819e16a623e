package app.settings2

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.auth.ChatComposableLambda
import l2.a1_2

/**
 * The settings screen's two dialogs (SettingsScreenContent), drawn by the first commit's lambdas:
 * the global auto-destruction choice ("Auto-destruction globale", ChatComposableLambda case 5, whose
 * rows apply a duration through ClearAction), and the logout confirmation ("Déconnexion",
 * ChatComposableLambda case 6); each closes by setting its flag to false. The buttons' contents are
 * the SettingsSections lambdas themselves (UiTextStyles' linkStyle and headerStyle wrap them, but
 * under an arity that is not a RowScope content's).
 */
@Suppress("UNCHECKED_CAST")
internal object SettingsDialogs {
    val InfoTitle = UiTextStyles.counterStyle as @Composable () -> Unit
    val LogoutTitle = UiTextStyles.disconnectStyle as @Composable () -> Unit
    val LogoutText = UiTextStyles.codeStyle as @Composable () -> Unit

    @Composable
    fun InfoCloseButton(dialog: MutableState<Boolean>) =
        TextButton({ dialog.value = false }, content = SettingsSections.CloseButton)

    /** One row per (label, duration in ms) of [entries]; [selected] holds TtlManager's GlobalTtlSettings. */
    @Composable
    fun InfoEntryList(entries: List<*>, selected: MutableState<*>, dialog: MutableState<Boolean>) {
        ChatComposableLambda(entries, a1_2.of(selected as MutableState<Any?>), a1_2.of(dialog), 5).invoke(l2.r_2.wrap(currentComposer), 0)
    }

    @Composable
    fun LogoutConfirmButton(context: Context, onLogout: () -> Unit, dialog: MutableState<Boolean>) {
        ChatComposableLambda(context, oj.a_2.of(onLogout), a1_2.of(dialog), 6).invoke(l2.r_2.wrap(currentComposer), 0)
    }

    @Composable
    fun LogoutDismissButton(dialog: MutableState<Boolean>) =
        TextButton({ dialog.value = false }, content = SettingsSections.CancelButton)
}
