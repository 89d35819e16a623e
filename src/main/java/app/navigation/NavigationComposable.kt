/*
 * When invoked with four arguments, it renders the register screen for kind 0 or the login screen
 * for any other kind, and reads only the composer from them. Each of the two callbacks is a
 * NavAction over navigator, remembered in its own X-keyed block. It is rebuilt when h(navigator)
 * returns true or the stored value is l2.m.a, and otherwise the stored instance is reused.
 * Register receives NavAction kinds 12 and 13, and login receives 17 and 18.
 */
package app.navigation

import app.auth.LoginRoute
import app.auth.RegisterRoute
import app.auth2.AuthViewModel
import l2.r_2
import androidx.navigation.NavBackStackEntry
import v8.x_2

/** Register and login destinations. */
class NavigationComposable(
    val state: AuthViewModel,
    val navigator: x_2,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        // Any kind other than 0, not only 1, renders the login screen.
        when (kind) {
            0 -> {
                o as y0.i
                o1 as NavBackStackEntry
                val composer = o2 as r_2
                (o3 as Number).toInt()
                composer.X(-8697084)
                // Each block calls h on navigator on its own, and the two blocks have separate X
                // keys, so each keeps its own stored callback.
                val homeChanged = composer.h(navigator)
                var onNavigateToHome = composer.L()
                // empty is read once per branch and reused for both comparisons with the stored
                // values.
                val empty = l2.m.a
                if (homeChanged || onNavigateToHome === empty) {
                    onNavigateToHome = NavAction(navigator, 12)
                    composer.i0(onNavigateToHome)
                }
                composer.p(false)
                composer.X(-8689188)
                val loginChanged = composer.h(navigator)
                var onNavigateToLogin = composer.L()
                if (loginChanged || onNavigateToLogin === empty) {
                    onNavigateToLogin = NavAction(navigator, 13)
                    composer.i0(onNavigateToLogin)
                }
                composer.p(false)
                RegisterRoute(
                    state,
                    onNavigateToHome as Function0<Any?>,
                    onNavigateToLogin as Function0<Any?>,
                    composer,
                    0,
                )
                return Unit
            }
            else -> {
                o as y0.i
                o1 as NavBackStackEntry
                val composer = o2 as r_2
                (o3 as Number).toInt()
                composer.X(-8674207)
                val homeChanged = composer.h(navigator)
                var onNavigateToHome = composer.L()
                val empty = l2.m.a
                if (homeChanged || onNavigateToHome === empty) {
                    onNavigateToHome = NavAction(navigator, 17)
                    composer.i0(onNavigateToHome)
                }
                composer.p(false)
                composer.X(-8666308)
                val registerChanged = composer.h(navigator)
                var onNavigateToRegister = composer.L()
                if (registerChanged || onNavigateToRegister === empty) {
                    onNavigateToRegister = NavAction(navigator, 18)
                    composer.i0(onNavigateToRegister)
                }
                composer.p(false)
                LoginRoute(
                    state,
                    onNavigateToHome as Function0<Any?>,
                    onNavigateToRegister as Function0<Any?>,
                    composer,
                    0,
                )
                return Unit
            }
        }
    }
}
