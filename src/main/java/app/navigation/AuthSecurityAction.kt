/*
 * Acts as a no-argument callback that resets security state and then navigates. Mode 0 stops USB
 * discovery, wipes the local database if it exists, deletes gov_security.enc under its lock,
 * resets the view model, and picks the next screen by whether an account id is stored. Any other
 * mode starts a full wipe in the background and goes straight to register.
 */
package app.navigation

import android.util.Log
import app.auth2.AuthStateCollector
import app.auth2.AuthViewModel
import app.security2.SecurePrefs
import app.security2.SessionManager
import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.core.model.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l2.a1_2
import java.io.File
import kotlin.concurrent.withLock

class AuthSecurityAction(
    private val viewModel: AuthViewModel,
    private val navigator: v8.x_2,
    private val loadingState: a1_2<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                loadingState.value = false
                Log.w("AuthViewModel", "Reset du mode de sécurité demandé par l'utilisateur")
                val usbController = viewModel.usbController
                // The stop flag is set before discovery is stopped. A failure while stopping is
                // swallowed, so the reset always continues.
                usbController.stopRequested = true
                try {
                    usbController.usbDiscovery.stopUsbDiscovery()
                } catch (e: Exception) {
                    // échec ignoré
                }

                // Nettoyage de la base locale si elle existe
                val app = viewModel.appContext()
                // The wipe runs only when ng_secure.db exists on disk.
                if (app.getDatabasePath("ng_secure.db").exists()) {
                    SessionManager.wipeApplication(app)
                }
                // Suppression du fichier chiffré gov_security
                SecurePrefs.getLock("gov_security").withLock {
                    File(app.filesDir, "gov_security.enc").takeIf { it.exists() }?.delete()
                }
                viewModel.resetState()
                // The state is set directly here, on the caller's thread, without switching to
                // Main.
                viewModel.authStateFlow.value = AuthState.Waiting

                // Compte déjà enregistré : vers security_setup, sinon vers register
                val isAuthenticated = SecurePrefs.getString(app, "gov_account", "user_uuid") != null
                if (isAuthenticated) navigator.a(
                    "security_setup",
                    NavigationLambda(3)
                )
                else navigator.a("register", NavigationLambda(3))
            }
            else -> {
                loadingState.value = false
                // launch returns at once, so the navigation below runs before the variant-0 wipe
                // has finished.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    AuthStateCollector(viewModel, 0).run()
                }
                navigator.a("register", NavigationLambda(7))
            }
        }
    }
}
