/*
 * Launches a SyncCoroutine on the IO dispatcher in the given scope, passing the string and the
 * cast controller, with 0 when mode is 0 and 1 for every other mode.
 */
package app.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchOnIo(
    private val scope: CoroutineScope,
    private val value: String,
    private val navController: NavHostController,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> scope.launch(Dispatchers.IO) { SyncCoroutine(value, navController as v8.x_2, 0)(this) }
            else -> scope.launch(Dispatchers.IO) { SyncCoroutine(value, navController as v8.x_2, 1)(this) }
        }
    }
}
