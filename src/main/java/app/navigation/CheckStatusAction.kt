/*
 * Both kinds start AuthStateCollector(viewModel, 1).run() on the IO dispatcher in the view model's
 * scope and navigate right away, without waiting for that run to finish. The kinds differ only in
 * the options builder: kind 0 passes NavigationLambda(4), and any other kind passes
 * NavigationLambda(8).
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.auth2.AuthStateCollector
import app.auth2.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v8.x_2

/** Refreshes the account status in the background and opens the check_status screen. */
class CheckStatusAction(
    val viewModel: AuthViewModel,
    val navigator: x_2,
    val kind: Int,
) : oj.a_2 {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = { AuthStateCollector(viewModel, 1).run() },
                )
                // NavigationLambda(4) pops up to destination id 0, with inclusive set by the
                // nested NavigationLambda(1).
                val builder = NavigationLambda(4)
                navigator.a("check_status", builder)
            }
            else -> {
                viewModel.viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = { AuthStateCollector(viewModel, 1).run() },
                )
                val builder = NavigationLambda(8)
                navigator.a("check_status", builder)
            }
        }
    }
}
