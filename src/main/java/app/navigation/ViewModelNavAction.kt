package app.navigation

import app.auth2.AuthViewModel
import com.cyvofen.govchat.core.model.AuthState

/**
 * The identity-conflict dialog's cancel (AuthNavContent): the local data is kept, the state goes
 * back to Waiting and the sign-in screen opens in place of the gate, so the account that owns the
 * data can sign in. [kind] is the AuthNavContent variant: 0 for gate_yubikey, 1 for gate_password.
 */
class ViewModelNavAction(
    private val viewModel: AuthViewModel,
    private val navigator: v8.x_2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetState()
        viewModel.updateAuthState(AuthState.Waiting)
        val gate = if (kind == 0) "gate_yubikey" else "gate_password"
        navigator.navigate("login") { popUpTo(gate) { inclusive = true } }
    }
}
