package navactions

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import v8.x_2

/**
 * check_status's effect: once the observed route is known, opens it and drops check_status from
 * the back stack. Runs as LaunchedEffect's suspend block (scope, continuation).
 */
class RouteEffect(
    private val route: State<String?>,
    private val navController: x_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val target = route.value ?: return Unit
        navController.navigate(target) { popUpTo("check_status") { inclusive = true } }
        return Unit
    }
}
