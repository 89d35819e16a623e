package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.chat.store.SecureDatabase
import com.cyvofen.govchat.core.model.CallFlowState

/**
 * Reacts to state changes by moving the navigation to or away from the call screens.
 */
internal class CallStateWatcher(
    private val navController: NavHostController
) {

    // Opens a requested route, if any.
    suspend fun openPendingRoute(pendingRoute: MutableState<String?>) {
        val route = pendingRoute.value
        if (route != null) {
            // pendingRoute is not cleared here, so each call navigates again. launchSingleTop
            // keeps a repeat of the same route from stacking a second copy.
            navController.navigate(route) { launchSingleTop = true }
        }
    }

    // Shows the active call screen while a call is running and the secure store is open.
    suspend fun showActiveCall(isInCall: MutableState<Boolean>) {
        if (isInCall.value && SecureDatabase.isOpen()) {
            // Skipping the navigate when already on call_active avoids redundant navigation on
            // every state change.
            if (navController.currentBackStackEntry?.destination?.route != "call_active") {
                navController.navigate("call_active") { launchSingleTop = true }
            }
        }
    }

    // Leaves the call screens once the call is idle, falling back to home when nothing can be popped.
    suspend fun leaveEndedCall(callFlowState: MutableState<CallFlowState>) {
        if (callFlowState.value == CallFlowState.IDLE) {
            val route = navController.currentBackStackEntry?.destination?.route
            // && binds tighter than ||, so the null guard covers only the startsWith test. The pop
            // runs only on a call screen, and home is opened only when the pop returns false.
            if ((route == "call_active" || route != null && route.startsWith("call_incoming")) &&
                !navController.popBackStack()
            ) {
                navController.navigate("home") {
                    // Popping up to the graph id inclusively empties the back stack, leaving home
                    // as the only entry.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            }
        }
    }
}
