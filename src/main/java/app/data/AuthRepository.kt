package app.data

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.security2.SecurePrefs
import app.security2.SecurityMode
import app.ui.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The authentication repository that the navigation host creates once and hands to the routes.
 * [route] is where check_status leads, read from the stored account and security mode (SecurePrefs
 * "gov_account", "gov_security"); [pendingRoute] is a route that home opens once it shows.
 */
class AuthRepository(context: Context) {
    val route = MutableStateFlow<String?>(null)
    val pendingRoute = MutableStateFlow<String?>(null)

    init {
        val appContext = context.applicationContext
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // No account → register; YUBIKEY, or a stored challenge, → gate_yubikey (as
            // RestoreAuthAction decides); PASSWORD → gate_password; else → security_setup.
            val mode = ComposeHelpers.readSecurityMode(appContext)
            route.value = when {
                SecurePrefs.getString(appContext, "gov_account", "user_uuid") == null -> "register"
                mode == SecurityMode.YUBIKEY || SecurePrefs.getString(appContext, "gov_security", "yubikey_challenge") != null -> "gate_yubikey"
                mode == SecurityMode.PASSWORD -> "gate_password"
                else -> "security_setup"
            }
        }
    }

    /** Opens the pending route, once. */
    fun follow(pending: State<String?>, navController: NavHostController) {
        val target = pending.value ?: return
        pendingRoute.value = null
        navController.navigate(target) { launchSingleTop = true }
    }
}
