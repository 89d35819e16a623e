package app.nav

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * The navigation controller together with the flag that holds back automatic navigation (the
 * navigation host's navigationSuppressed state). Collectors that move the user on their own, such
 * as leaving the incoming group call screen, check [isSuppressed] first.
 */
class AppNavigator(
    val controller: NavHostController,
    private val suppressed: State<Boolean>,
) {
    /** True while automatic navigation is held back. */
    fun isSuppressed(): Boolean = suppressed.value

    /** Navigates [controller] to [route] with the options set by [builder]. */
    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) {
        controller.navigate(route, builder)
    }
}
