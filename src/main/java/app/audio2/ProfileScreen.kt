package app.audio2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.security2.SecurePrefs
import app.security2.SessionManager
import app.ui.theme.ThemeColors

/**
 * The profile screen (route profile, Logger2.HomeScreen): the user's pseudonym and id, "Ajouter un
 * contact" ([onAddContact]), "Stockage" ([onStorage]), "Se déconnecter" and "Retour" ([onBack]).
 * Logging out, once confirmed, clears the registration (SessionManager.resetRegistration keeps the
 * security settings) and then runs [onLogout], which opens the register route on an empty stack.
 */
@Composable
fun ProfileScreen(onBack: () -> Unit, onAddContact: () -> Unit, onLogout: () -> Unit, onStorage: () -> Unit) {
    val context = LocalContext.current
    val pseudonym = remember { SecurePrefs.getString(context, "gov_account", "user_pseudonym") }
    var confirmLogout by remember { mutableStateOf(false) }
    val white = Color(ThemeColors.white.toULong())
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Profil", color = white, fontSize = 20.sp)
        Text(pseudonym ?: "", color = white, fontSize = 16.sp)
        Text("Identifiant : ${SessionManager.userId}", color = Color(ThemeColors.textSecondary.toULong()), fontSize = 12.sp)
        TextButton(onClick = onAddContact) { Text("Ajouter un contact") }
        TextButton(onClick = onStorage) { Text("Stockage") }
        TextButton(onClick = { confirmLogout = true }) {
            Text("Se déconnecter", color = Color(ThemeColors.error.toULong()))
        }
        TextButton(onClick = onBack) { Text("Retour") }
    }
    if (confirmLogout) {
        AlertDialog(
            onDismissRequest = { confirmLogout = false },
            title = { Text("Se déconnecter ?") },
            text = { Text("Le compte sera retiré de cet appareil ; les paramètres de sécurité sont conservés.") },
            confirmButton = {
                TextButton(onClick = {
                    confirmLogout = false
                    SessionManager.resetRegistration(context)
                    onLogout()
                }) { Text("Se déconnecter") }
            },
            dismissButton = { TextButton(onClick = { confirmLogout = false }) { Text("Annuler") } },
        )
    }
}
