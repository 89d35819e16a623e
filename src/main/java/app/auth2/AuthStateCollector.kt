/*
 * Runs one of four auth-state paths, chosen by an integer variant. Variants 0 and 1 wipe the
 * application, delete the encrypted gov_security file and then set the state to Waiting on the
 * main thread. Only variant 0 logs the forgotten-password reset. Variant 2 collects USB key
 * events, and any other value collects password events, each through a SecurityModeCollector bound
 * to the matching SecurityMode.
 */
package app.auth2

import android.util.Log
import app.security2.SecurePrefs
import app.security2.SecurityMode
import app.security2.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asSharedFlow
import java.io.File
import kotlin.concurrent.withLock

class AuthStateCollector(
    private val viewModel: AuthViewModel,
    private val variant: Int
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                Log.w("AuthViewModel", "Mot de passe oublié - Réinitialisation")
                SessionManager.wipeApplication(viewModel.appContext())
                val app = viewModel.appContext()
                val securityLock = SecurePrefs.getLock("gov_security")
                // AuthSecurityAction takes this same named lock before the same delete, so the two
                // deletions cannot run at once.
                securityLock.withLock {
                    File(app.filesDir, "gov_security.enc").takeIf { it.exists() }?.delete()
                }
                withContext(Dispatchers.Main) {  viewModel.updateAuthState(com.cyvofen.govchat.core.model.AuthState.Waiting) }
            }
            1 -> {
                SessionManager.wipeApplication(viewModel.appContext())
                val app = viewModel.appContext()
                val securityLock = SecurePrefs.getLock("gov_security")
                securityLock.withLock {
                    File(app.filesDir, "gov_security.enc").takeIf { it.exists() }?.delete()
                }
                withContext(Dispatchers.Main) {  viewModel.updateAuthState(com.cyvofen.govchat.core.model.AuthState.Waiting) }
            }
            2 -> {
                // A SharedFlow never completes, so this call and the one in the else branch
                // suspend until the coroutine is cancelled and run() does not return.
                viewModel.usbController.keyEvents.asSharedFlow().collect(SecurityModeCollector(viewModel, SecurityMode.YUBIKEY))
            }
            else -> {
                viewModel.yubiKeyHelper.passwordEvents.asSharedFlow().collect(SecurityModeCollector(viewModel, SecurityMode.PASSWORD))
            }
        }
    }
}
