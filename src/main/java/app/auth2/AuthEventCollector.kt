package app.auth2

import app.keys.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each key-unlock result to [AuthViewModel.handleKeyResult]: [kind] 0 collects the
 * YubiKey's results (usbController.keyEvents), 1 the password's (yubiKeyHelper.passwordEvents);
 * both are handled the same way.
 */
class AuthEventCollector(private val viewModel: AuthViewModel, private val kind: Int) : FlowCollector<AuthEvent> {
    override suspend fun emit(value: AuthEvent) {
        AuthViewModel.handleKeyResult(viewModel, value)
    }
}
