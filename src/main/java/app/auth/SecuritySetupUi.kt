package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import app.security2.SecurityMode
import com.cyvofen.govchat.core.model.AuthState

/**
 * The "security_setup" destination: the user picks how the local database is protected.
 * YubiKey starts USB detection (the key's slot-2 HMAC answer becomes the master key); password
 * is checked by PasswordSubmitAction kind 0 ("Valider"), then goes through ActionLambda kind 0
 * (password setup on the view model's PasswordKeyProvider).
 * Either way the result reaches AuthViewModel.handleKeyResult, and AuthState.Authenticated moves
 * on to home (the destination's effect). [onAction] is the destination's default no-op action
 * (NavigationLambda kind 18, which only checks its Int argument); this screen does not call it.
 */
@Composable
fun SecuritySetupUi(viewModel: AuthViewModel, onAction: Any?) {
    val authState by viewModel.authState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val showPasswordForm = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Protection locale", style = MaterialTheme.typography.headlineSmall)
        Text("Choisissez comment protéger vos données sur cet appareil.")
        (authState as? AuthState.Error)?.let {
            Text(it.message, color = MaterialTheme.colorScheme.error)
        }
        if (loading) {
            CircularProgressIndicator()
            if (viewModel.securityMode == SecurityMode.YUBIKEY) Text("Insérez votre YubiKey…")
        } else if (showPasswordForm.value) {
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                label = { Text("Mot de passe") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = confirm.value,
                onValueChange = { confirm.value = it },
                label = { Text("Confirmer le mot de passe") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                // PasswordSubmitAction kind 0: too short or not confirmed sets the message, else
                // ActionLambda kind 0 hides the form, sets the PASSWORD mode and starts the setup job.
                onClick = {
                    PasswordSubmitAction(
                        password.value.length >= 8, password.value == confirm.value,
                        ActionLambda(0, viewModel, l2.a1_2.of(showPasswordForm)), l2.a1_2.of(error), l2.a1_2.of(confirm),
                    ).invoke()
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Valider") }
            OutlinedButton(onClick = { showPasswordForm.value = false }, modifier = Modifier.fillMaxWidth()) {
                Text("Retour")
            }
        } else {
            Button(
                onClick = {
                    viewModel.yubiKeyMode.value = true
                    viewModel.securityModeFlow.value = SecurityMode.YUBIKEY
                    viewModel.loadingStateFlow.value = true
                    viewModel.usbController.startDetection()
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Utiliser une YubiKey") }
            OutlinedButton(onClick = { showPasswordForm.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Utiliser un mot de passe")
            }
        }
    }
}
