// Bridge: minified name for navigation-compose's NavHost(navController, startDestination, modifier, ..., builder) with the start destination "check_status" built in, hands on to the real NavHost.
@file:JvmName("b_2")

package w4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * NavHost with the app's start destination. The minified form lost the startDestination argument
 * (its one caller, GateContent, passes the constant "check_status": its changed mask 432 marks
 * arguments 1 and 2 as static, i.e. the route literal and the modifier) and keeps five slots for
 * the defaulted arguments (alignment, route, transitions), which the caller passes as null: they
 * take NavHost's defaults.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun b(
    navController: NavHostController,
    modifier: Modifier,
    defaulted1: Any?,
    defaulted2: Any?,
    defaulted3: Any?,
    defaulted4: Any?,
    defaulted5: Any?,
    builder: NavGraphBuilder.() -> Unit
) {
    NavHost(navController, "check_status", modifier, builder = builder)
}
