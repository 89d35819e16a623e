package app.audio2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.security2.SecurePrefs
import app.settings2.SettingsScreenContent
import ttl.TtlManager

/** The global auto-destruction choices: label and duration in ms (0: off). */
private val TTL_CHOICES = listOf("Désactivé" to 0L, "1 heure" to 3_600_000L, "24 heures" to 86_400_000L, "7 jours" to 604_800_000L)

/**
 * The profile and settings screen (route profile, Logger2.HomeScreen): the first commit's
 * SettingsScreenContent under the "Profil" bar ([onBack]). Its list (ListScreenContent) shows my
 * pseudonym on the profile card, whose QR button opens my invite QR ([onAddContact]), read receipts
 * (PrivacyPrefs), global auto-destruction (TtlManager.setGlobalTtl through the dialog's ClearAction),
 * storage ([onStorage]) and "Déconnexion", which once confirmed clears the registration and runs
 * [onLogout] (the register route on an empty stack).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(onBack: () -> Unit, onAddContact: () -> Unit, onLogout: () -> Unit, onStorage: () -> Unit) {
    val context = LocalContext.current
    val pseudonym = remember { SecurePrefs.getString(context, "gov_account", "user_pseudonym") }.orEmpty()
    val showTtl = remember { mutableStateOf(false) }
    val showLogout = remember { mutableStateOf(false) }
    val ttl = remember { mutableStateOf(TtlManager.config.value) }
    LaunchedEffect(Unit) { TtlManager.config.collect { ttl.value = it } }
    val ttlLabel = TTL_CHOICES.firstOrNull { (_, ms) -> if (ms == 0L) !ttl.value.enabled else ms == ttl.value.defaultDurationMs }?.first ?: "Activée"
    Scaffold(topBar = {
        TopAppBar(title = { Text("Profil") }, navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Retour") } })
    }) { padding ->
        // The list takes these by position (ListScreenContent): the one named userId is the profile
        // card's name, the one named username the auto-destruction row's subtitle.
        SettingsScreenContent(padding, onAddContact, onAddContact, ttlLabel, context, onStorage, pseudonym, showTtl, showLogout, TTL_CHOICES, ttl, onLogout)
    }
}
