package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth2.AuthViewModel
import com.cyvofen.govchat.core.model.AuthState

/*
 * The "register" and "login" destinations (NavigationComposable kinds 0 and 1): pseudonym and
 * password, submitted through LoginHandler (mode 1 registers with RegisterAction, mode 0 signs in
 * with LoginCoroutine). The pseudonym field keeps [a-z0-9._], at most 20 characters
 * (InputHandler mode 0); under it SetupScreenContent kind 0 shows the hint, or
 * AuthViewModel.validatePseudo's message, beside the "n/20" counter. The placeholders are
 * AuthLabelLambda's. Errors and the busy state come from the view model.
 *
 * NavigationComposable calls these with the wrapper composer and a changed mask, as decompiled
 * code does; the screens themselves are ordinary composables run through that composer.
 */

/** Register destination: [onNavigateToHome] after a successful registration, [onNavigateToLogin] to sign in instead. */
fun RegisterRoute(
    viewModel: AuthViewModel,
    onNavigateToHome: () -> Any?,
    onNavigateToLogin: () -> Any?,
    composer: l2.r_2,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        AccountScreen(
            viewModel = viewModel,
            title = "Créer un compte",
            submitLabel = "S'inscrire",
            switchLabel = "Déjà un compte ? Se connecter",
            handlerMode = 1,
            onDone = onNavigateToHome,
            onSwitch = onNavigateToLogin,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** Login destination: [onNavigateToHome] after a successful sign-in, [onNavigateToRegister] to create an account instead. */
fun LoginRoute(
    viewModel: AuthViewModel,
    onNavigateToHome: () -> Any?,
    onNavigateToRegister: () -> Any?,
    composer: l2.r_2,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        AccountScreen(
            viewModel = viewModel,
            title = "Connexion",
            submitLabel = "Se connecter",
            switchLabel = "Pas de compte ? S'inscrire",
            handlerMode = 0,
            onDone = onNavigateToHome,
            onSwitch = onNavigateToRegister,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The sign-in pseudonym's placeholder ("ex: ..."), AuthLabelLambda's example text. */
private val pseudonymExample = t2.e_2(false, 984444188, AuthLabelLambda.pseudonymExample)

@Composable
private fun AccountScreen(
    viewModel: AuthViewModel,
    title: String,
    submitLabel: String,
    switchLabel: String,
    handlerMode: Int,
    onDone: () -> Any?,
    onSwitch: () -> Any?,
) {
    val authState by viewModel.authState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val pseudo = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val onPseudoChange = remember(pseudo) { InputHandler(pseudo as MutableState<Any?>, 0) }
    // mode and marker as LoginHandler's request constructor takes them; onDone runs on success.
    val handler = remember(viewModel, handlerMode) { LoginHandler(viewModel, { onDone(); Unit }, handlerMode, 0) }
    val pseudoError = remember { derivedStateOf { if (pseudo.value.isEmpty()) null else AuthViewModel.validatePseudo(pseudo.value) } }
    @Suppress("UNCHECKED_CAST")
    val pseudoSupport = remember {
        t2.e_2(false, -1794333915, SetupScreenContent(0, l2.v2_2.of(pseudoError), l2.a1_2.of(pseudo as MutableState<Any?>)))
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = pseudo.value,
            onValueChange = { onPseudoChange(it) },
            label = { Text("Pseudo") },
            placeholder = (if (handlerMode == 1) AuthLabelComposables.primaryStyle else pseudonymExample) as @Composable () -> Unit,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            supportingText = pseudoSupport as @Composable () -> Unit,
            isError = pseudoError.value != null,
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = { Text("Mot de passe") },
            placeholder = AuthLabelComposables.secondaryStyle as @Composable () -> Unit,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        (authState as? AuthState.Error)?.let {
            Text(it.message, color = MaterialTheme.colorScheme.error)
        }
        if (loading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { handler(pseudo.value, password.value) },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(submitLabel) }
        }
        TextButton(onClick = { onSwitch() }) { Text(switchLabel) }
    }
}
