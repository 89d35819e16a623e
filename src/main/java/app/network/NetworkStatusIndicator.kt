package app.network

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

/** Shown under the call controls: nothing while the network is available. */
@Composable
fun NetworkStatusIndicator(isNetworkAvailable: Boolean) {
    if (!isNetworkAvailable) {
        Text("Pas de connexion", color = Color(ThemeColors.warning.toULong()))
    }
}
