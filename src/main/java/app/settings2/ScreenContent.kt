/*
 * Lays out the settings screen body: a lazy list filled by ListScreenContent, then two
 * AlertDialogs controlled by the caller-owned showInfoDialog and showLogoutDialog states.
 * ListScreenContent receives both flags, and each dialog clears its own flag when dismissed.
 * Opening and closing a dialog is therefore just a write to that shared state, which recomposes
 * this function and adds or drops the dialog.
 */
package app.settings2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Scaffold content of the settings screen: the settings list plus the
 * info dialog and the logout confirmation dialog.
 */
@Composable
internal fun SettingsScreenContent(
    paddingValues: PaddingValues,
    onQrClick: () -> Unit,
    onProfileClick: () -> Unit,
    username: String,
    context: Context,
    onPrivacyClick: () -> Unit,
    userId: String,
    showInfoDialog: MutableState<Boolean>,
    showLogoutDialog: MutableState<Boolean>,
    infoEntries: List<*>,
    selectedEntry: MutableState<*>,
    onLogoutClick: () -> Unit
) {
    // The scaffold's paddingValues are applied as outer padding, and contentPadding adds a further
    // 16 dp inset inside the scroll area. ListScreenContent returns a function that is then
    // invoked on this LazyListScope, and that call is how its items join the list.
    LazyColumn(
        modifier = h1.c_2.x(Modifier.fillMaxSize().padding(paddingValues)),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The arguments are positional and in a different order from this function's parameters.
        // They must follow the parameter order of ListScreenContent.
        app.navigation.ListScreenContent(
            onQrClick,
            onProfileClick,
            userId,
            username,
            showInfoDialog,
            context,
            onPrivacyClick,
            showLogoutDialog
        )(this)
    }

    // The dialog is composed only while showInfoDialog.value is true. A back press or outside tap
    // sets it to false, which removes the dialog on the next recomposition. infoEntries and
    // selectedEntry pass through untyped, along with the flag itself.
    if (showInfoDialog.value) {
        AlertDialog(
            onDismissRequest = { showInfoDialog.value = false },
            confirmButton = { SettingsDialogs.InfoCloseButton(showInfoDialog) },
            title = SettingsDialogs.InfoTitle,
            text = { SettingsDialogs.InfoEntryList(infoEntries, selectedEntry, showInfoDialog) },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color(0xFF1A2332)
        )
    }

    // This check is independent of the info dialog, so both dialogs are composed if both flags are
    // true. The confirm button gets context, onLogoutClick and the flag, while the dismiss button
    // gets only the flag.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            confirmButton = { SettingsDialogs.LogoutConfirmButton(context, onLogoutClick, showLogoutDialog) },
            dismissButton = { SettingsDialogs.LogoutDismissButton(showLogoutDialog) },
            title = SettingsDialogs.LogoutTitle,
            text = SettingsDialogs.LogoutText,
            shape = RoundedCornerShape(16.dp),
            containerColor = Color(0xFF1A2332)
        )
    }
}
