package app.navigation

import app.auth2.AuthViewModel
import app.call2.CallViewModel
import app.data.AuthRepository
import groupcall.GroupCallViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The gates' LaunchedEffect once the state reads Authenticated (AuthNavContent): the database is
 * open and the session initialised (AuthViewModel.handleKeyResult), so what is left is leaving the
 * gate for home, with the gate taken off the back stack. [kind] is the AuthNavContent variant:
 * 0 for gate_yubikey, 1 for gate_password. The repository, the call view models and the scope are
 * captured with it (the effect is rebuilt when one changes) but not read here.
 * The Continuation is the compiled suspend lambda's slot and is not kept.
 */
class AuthenticatedEffect(
    @Suppress("unused") private val authRepository: AuthRepository,
    @Suppress("unused") private val viewModel: AuthViewModel,
    private val navigator: v8.x_2,
    @Suppress("unused") private val callViewModel: CallViewModel,
    @Suppress("unused") private val groupCallViewModel: GroupCallViewModel,
    @Suppress("unused") private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(effectScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val gate = if (kind == 0) "gate_yubikey" else "gate_password"
        navigator.navigate("home") {
            popUpTo(gate) { inclusive = true }
            launchSingleTop = true
        }
        return Unit
    }
}
