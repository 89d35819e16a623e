/*
 * Connects AuthViewModel to the login screen through one two-argument callback whose mode is fixed
 * at construction. Modes 0 and 1 read p1 and p2 as pseudo and password, set busy on the view
 * model, then launch work in viewModelScope on Dispatchers.IO. Any other mode reads p1 as a
 * composer and renders the screen.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.LoginCoroutine
import app.auth2.RegisterAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared handler: mode 0 logs in, mode 1 registers, any other mode renders the login screen
 * ([LoginRoute], with no register switch).
 */
class LoginHandler : (Any?, Any?) -> Any? {
    val mode: Int
    val viewModel: AuthViewModel
    val callback: () -> Unit

    /**
     * Always builds the rendering handler (mode 2); the Int argument is never read.
     */
    constructor(viewModel: AuthViewModel, callback: () -> Unit, unused: Int) {
        mode = 2
        this.viewModel = viewModel
        this.callback = callback
    }

    /**
     * marker is never read. Without it, this constructor would clash with the one above, whose
     * parameters also end in Int.
     */
    constructor(viewModel: AuthViewModel, callback: () -> Unit, mode: Int, marker: Byte) {
        this.mode = mode
        this.viewModel = viewModel
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val pseudo = p1 as String
                val password = p2 as String
                // Only one request at a time
                if (!viewModel.busy) {
                    viewModel.busy = true
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { LoginCoroutine(viewModel, pseudo, password, callback).execute() }
                    )
                }
                return Unit
            }
            1 -> {
                val pseudo = p1 as String
                val password = p2 as String
                // Only one request at a time
                if (!viewModel.busy) {
                    viewModel.busy = true
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { RegisterAction(viewModel, pseudo, password, callback) }
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as l2.r_2
                LoginRoute(viewModel, callback, {}, composer, l2.s_2.z(49))
                return Unit
            }
        }
    }
}
