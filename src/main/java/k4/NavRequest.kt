package k4

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation option lambdas handed to navigate(route, ...) by app.navigation.NavAction, selected by
 * [kind]. Kinds 15 and 16 open check_status, which restarts the account check: like the
 * check_status builders of CheckStatusAction they clear the back stack (popUpTo(0), inclusive).
 * Kind 28 opens call_active and, like the other call_active navigations, keeps a single copy on top.
 */
class NavRequest(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val builder = p1 as NavOptionsBuilder
        when (kind) {
            15, 16 -> builder.popUpTo(0) { inclusive = true }
            else -> builder.launchSingleTop = true
        }
    }
}
