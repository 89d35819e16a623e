/*
 * Collects authentication events and passes each to AuthViewModel.handleKeyResult only when the
 * collector's mode matches the mode stored in secure prefs or the view model's current mode.
 */
package app.auth2

import android.app.Application
import app.keys.AuthEvent
import app.security2.SecurePrefs
import app.security2.SecurityMode
import kotlinx.coroutines.flow.FlowCollector

class SecurityModeCollector(
    private val viewModel: AuthViewModel,
    private val mode: app.security2.SecurityMode
) : FlowCollector<AuthEvent> {
    override suspend fun emit(event: AuthEvent) {
        val storedModeStr = SecurePrefs.getString(viewModel.getApplication<Application>(), "gov_security", "security_mode")
        val storedMode = when (storedModeStr) {
            "YUBIKEY" -> SecurityMode.YUBIKEY
            "PASSWORD" -> SecurityMode.PASSWORD
            else -> SecurityMode.NONE
        }
        // Either match is enough: with mode YUBIKEY, a stored NONE still passes if
        // viewModel.securityMode is YUBIKEY.
        if (storedMode == mode || viewModel.securityMode == mode) {
            AuthViewModel.handleKeyResult(viewModel, event)
        }
    }
}
