/*
 * Groups many small navigation-option lambdas behind an integer mode. Each case casts the untyped
 * argument to the builder it expects, then sets single-top, a pop-up-to target or the inclusive
 * flag. Passing a mode with the wrong argument type throws ClassCastException at the cast. Mode 11
 * instead serves as a disposable effect body and returns its result.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.screen.ComposeScreens

internal class NavOptionsActions(
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(target: Any): Any {
        when (mode) {
            0 -> (target as NavOptionsBuilder).launchSingleTop = true
            1 -> (target as NavOptionsBuilder).popUpTo("home") { inclusive = true }
            2 -> (target as PopUpToBuilder).inclusive = true
            3 -> (target as NavOptionsBuilder).popUpTo("home") { inclusive = true }
            4 -> (target as PopUpToBuilder).inclusive = true
            // This overload pops by destination id rather than by route string.
            5 -> (target as NavOptionsBuilder).popUpTo(0) { inclusive = true }
            6 -> (target as PopUpToBuilder).inclusive = true
            7 -> (target as NavOptionsBuilder).popUpTo("register") { inclusive = true }
            8 -> (target as NavOptionsBuilder).popUpTo("register") { inclusive = true }
            9 -> (target as PopUpToBuilder).inclusive = true
            10 -> (target as PopUpToBuilder).inclusive = true
            11 -> {
                val effectScope = target as DisposableEffectScope
                // The flag is set when the effect starts and cleared in onDispose, so it stays
                // true only while the calling composition keeps this effect. The
                // DisposableEffectResult is returned here in place of Unit.
                ComposeScreens.loadingInProgress = true
                return effectScope.onDispose { ComposeScreens.loadingInProgress = false }
            }

            12 -> {
                val builder = target as NavOptionsBuilder
                // Popping call_active inclusively makes the next destination replace the call
                // screen instead of sitting above it. Single top avoids a duplicate when that
                // destination is already on top.
                builder.popUpTo("call_active") { inclusive = true }
                builder.launchSingleTop = true
            }

            13 -> (target as PopUpToBuilder).inclusive = true
            14 -> {
                val builder = target as NavOptionsBuilder
                builder.popUpTo("call_active") { inclusive = true }
                builder.launchSingleTop = true
            }

            15 -> (target as PopUpToBuilder).inclusive = true
            16 -> {
                val builder = target as NavOptionsBuilder
                // The placeholder pattern is passed verbatim because popUpTo by route matches the
                // pattern registered in NavRoutesBuilder, not a filled-in route.
                builder.popUpTo("incoming_group_call/{groupId}/{groupName}/{isVideo}") {
                    inclusive = true
                }
                builder.launchSingleTop = true
            }

            17 -> (target as PopUpToBuilder).inclusive = true
            18 -> {
                val builder = target as NavOptionsBuilder
                builder.popUpTo("incoming_group_call/{groupId}/{groupName}/{isVideo}") {
                    inclusive = true
                }
                builder.launchSingleTop = true
            }

            19 -> (target as PopUpToBuilder).inclusive = true
            20 -> {
                val builder = target as NavOptionsBuilder
                // Must match the five-segment group_call pattern exactly, or no entry is found to
                // pop.
                builder.popUpTo("group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}") {
                    inclusive = true
                }
                builder.launchSingleTop = true
            }

            21 -> {
                val builder = target as NavOptionsBuilder
                builder.popUpTo("group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}") {
                    inclusive = true
                }
                builder.launchSingleTop = true
            }

            22 -> (target as PopUpToBuilder).inclusive = true
            23 -> (target as PopUpToBuilder).inclusive = true
            24 -> (target as NavOptionsBuilder).popUpTo("login") { inclusive = true }
            25 -> (target as NavOptionsBuilder).popUpTo("login") { inclusive = true }
            26 -> (target as PopUpToBuilder).inclusive = true
            27 -> (target as PopUpToBuilder).inclusive = true
            // Any unlisted mode, including a negative one, falls to else and must be given a
            // PopUpToBuilder.
            28 -> (target as NavOptionsBuilder).popUpTo("security_setup") { inclusive = true }
            else -> (target as PopUpToBuilder).inclusive = true
        }
        // Every case except 11 reaches this line, so those callers receive Unit.
        return Unit
    }
}
