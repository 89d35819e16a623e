package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import composables.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings2.SettingsSections

// Rows of the settings list (app.navigation.ListScreenContent) that act through a callback or a
// state: the list opens its dialogs by setting their flags.

/** An action arrow that runs [onAction] when tapped. */
@Composable
fun ActionHeader(onAction: () -> Unit) {
    IconButton(onClick = onAction) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White)
    }
}

/**
 * The auto-destruction row (ComposableLambda code 2: "Auto-destruction" over [label], the current
 * duration); a tap sets [state] (the global auto-destruction dialog's flag) to true.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StateField(label: String, state: MutableState<*>) {
    Box(Modifier.fillMaxWidth().clickable { (state as MutableState<Any?>).value = true }) {
        ComposableLambda(label, 2).invoke(null, l2.r_2.wrap(currentComposer), 0)
    }
}

/** The log-out button (SettingsSections.LogoutOutlinedButton); a tap sets [state] (the confirmation's flag) to true. */
@Suppress("UNCHECKED_CAST")
@Composable
fun StateToggle(state: MutableState<*>) {
    OutlinedButton(
        onClick = { (state as MutableState<Any?>).value = true },
        modifier = Modifier.fillMaxWidth(),
        content = SettingsSections.LogoutOutlinedButton
    )
}
