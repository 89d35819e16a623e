package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/** A row showing [label]; a tap sets [state] (a dialog's flag) to true. */
@Suppress("UNCHECKED_CAST")
@Composable
fun StateField(label: String, state: MutableState<*>) {
    Text(
        label,
        Modifier.fillMaxWidth().clickable { (state as MutableState<Any?>).value = true }.padding(vertical = 12.dp),
        color = Color.White,
        fontSize = 15.sp
    )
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
