package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.AuthState

/**
 * The YubiKey gate's screen (route gate_yubikey, AuthNavContent variant 0): it waits for the key
 * (RestoreAuthAction starts the USB detection), shows an error from the key or the database
 * unlock, [onRetry] starts the detection again and [onChangeMethod] opens the change-of-method
 * dialog. [keychainMigrationNeeded] is AuthViewModel's flag; nothing sets it yet, so nothing is
 * drawn for it. The trailing Ints are the caller's changed and default masks (no defaults here).
 */
object AuthStateScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun authStateScreen(
        state: Any?,
        isLoading: Boolean,
        keychainMigrationNeeded: Boolean,
        onRetry: () -> Unit,
        onChangeMethod: () -> Unit,
        composer: l2.r_2,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            YubiKeyGate(state as AuthState, isLoading, onRetry, onChangeMethod)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun YubiKeyGate(state: AuthState, isLoading: Boolean, onRetry: () -> Unit, onChangeMethod: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("DÉVERROUILLAGE", style = MaterialTheme.typography.headlineSmall)
        if (state is AuthState.Error) {
            Text(state.message, color = MaterialTheme.colorScheme.error)
            Button(onClick = onRetry, modifier = Modifier.fillMaxWidth()) { Text("Réessayer") }
        } else {
            Text("Insérez votre YubiKey…")
            if (isLoading) CircularProgressIndicator()
        }
        TextButton(onClick = onChangeMethod) { Text("Changer de méthode") }
    }
}
