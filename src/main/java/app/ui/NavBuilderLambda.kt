package app.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Navigation option lambdas, selected by [kind] (some call sites name this class v8.d0_2).
 * Kinds 17 to 20 are handed to navigate(route, ...) and keep a single copy of the target on top
 * (call_active, call_incoming/..., incoming_group_call/..., group_call/...). Kinds 21, 23 and 25
 * are handed to popUpTo(startDestinationId, ...): they keep the builder's defaults, so the start
 * destination itself stays on the stack.
 */
class NavBuilderLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            17, 18, 19, 20 -> (p1 as NavOptionsBuilder).launchSingleTop = true
            else -> p1 as PopUpToBuilder
        }
    }
}
