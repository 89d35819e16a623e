/*
 * When invoked with four arguments, it renders the call screen for kind 0 or the group call screen
 * for kind 1, and only the back stack entry and the composer are read. Each effect and callback it
 * passes on is remembered: L reads the stored value, and a new one is built and stored with i0
 * when any h call over its inputs returns true or the stored value is identical to l2.m.a. Each
 * such block is opened by X with its own key and closed by p(false). The two public constructors
 * take the same four types in different orders, and that order alone selects the kind.
 */
package app.navigation

import android.content.Context
import app.call2.CallViewModel
import app.calleffects.CallScreenEffect
import app.ui.screen.ComposeScreens
import app.groupcalleffects.GroupCallEffect
import app.groupcallscreen.GroupCallScreens
import groupcall.GroupCallViewModel
import l2.l0_2
import l2.r_2
import androidx.navigation.NavBackStackEntry
import v8.x_2

/** Composable destinations for the call and group call routes. */
class GroupCallScreen private constructor(
    val kind: Int,
    val callState: GroupCallViewModel,
    val context: Context,
    val navigator: x_2,
    val callController: CallViewModel,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The parameter order callController, context, navigator, callState selects kind 0, the call
     * screen.
     */
    constructor(
        callController: CallViewModel,
        context: Context,
        navigator: x_2,
        callState: GroupCallViewModel,
    ) : this(
        kind = 0,
        callState = callState,
        context = context,
        navigator = navigator,
        callController = callController,
    )

    /**
     * The order callState, context, navigator, callController selects kind 1. The two signatures
     * differ only because the first and last parameter types swap places.
     */
    constructor(
        callState: GroupCallViewModel,
        context: Context,
        navigator: x_2,
        callController: CallViewModel,
    ) : this(
        kind = 1,
        callState = callState,
        context = context,
        navigator = navigator,
        callController = callController,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                o as y0.i
                o1 as NavBackStackEntry
                val composer = o2 as r_2
                (o3 as Number).toInt()
                composer.X(-8034579)
                var disposableEffect = composer.L()
                val empty = l2.m.a
                // NavOptionsActions(11) takes no inputs, so it is built only when L returns l2.m.a.
                // Otherwise the stored instance is reused.
                if (disposableEffect === empty) {
                    disposableEffect = NavOptionsActions(11)
                    composer.i0(disposableEffect)
                }
                composer.p(false)
                l0_2.c(Unit, disposableEffect as Function1<Any?, Any?>, composer)
                composer.X(-8028008)
                // The call effect is rebuilt when h returns true for callController, context or
                // navigator. Because or does not short-circuit, all three h calls run on every
                // pass, which || would not guarantee.
                val callEffectChanged =
                    composer.h(callController) or composer.h(context) or composer.h(navigator)
                var callEffect = composer.L()
                if (callEffectChanged || callEffect === empty) {
                    callEffect = CallScreenEffect(callController, context, navigator, null, 4)
                    composer.i0(callEffect)
                }
                composer.p(false)
                l0_2.f(Unit, composer, callEffect as Function2<Any?, Any?, Any?>)
                composer.X(-8003631)
                // Kind 5 of CallScreenEffect takes callState where kind 4 took context, so its h
                // checks are over callController, callState and navigator.
                val groupEffectChanged =
                    composer.h(callController) or composer.h(callState) or composer.h(navigator)
                var groupEffect = composer.L()
                if (groupEffectChanged || groupEffect === empty) {
                    groupEffect = CallScreenEffect(callController, callState, navigator, null, 5)
                    composer.i0(groupEffect)
                }
                composer.p(false)
                l0_2.f(Unit, composer, groupEffect as Function2<Any?, Any?, Any?>)
                composer.X(-7979369)
                val navigatorChanged = composer.h(navigator)
                var onBack = composer.L()
                // onBack is NavAction(navigator, 15), rebuilt only when h(navigator) returns true
                // or the stored value is l2.m.a.
                if (navigatorChanged || onBack === empty) {
                    onBack = NavAction(navigator, 15)
                    composer.i0(onBack)
                }
                composer.p(false)
                ComposeScreens.CallScreen(
                    callController,
                    onBack as Function0<Any?>,
                    composer,
                    0,
                )
                return Unit
            }
            else -> {
                o as y0.i
                val entry = o1 as NavBackStackEntry
                val composer = o2 as r_2
                (o3 as Number).toInt()
                val arguments = entry.arguments
                // A missing or null argument becomes "". Navigation has already decoded
                // the value; only URLEncoder's "+" for a space is left to turn back.
                val groupId = arguments?.getString("groupId") ?: ""
                val groupName =
                    (arguments?.getString("groupName") ?: "").replace('+', ' ')
                // A missing argument counts as true, while any present value other than "true"
                // (ignoring case) counts as false. Routes built in GroupCallLaunchAction pass
                // "false" here.
                val isInitiator =
                    arguments?.getString("isInitiator")?.toBoolean() != false
                // isVideo has the opposite default: only a present "true" (ignoring case) gives
                // true, and a missing argument gives false.
                val isVideo = arguments?.getString("isVideo")?.toBoolean() == true
                // With a missing or empty groupId, the function returns before any X call, so
                // GroupCallEffect is never built or handed to l0_2.f and GroupCallContent is not
                // composed.
                if (groupId.length == 0) return Unit
                composer.X(-7861468)
                // The join effect has four inputs, and a true result from h for any one of them
                // rebuilds it.
                val joinEffectChanged =
                    composer.h(callState) or composer.h(context) or composer.h(
                        navigator,
                    ) or composer.h(
                        callController,
                    )
                var joinEffect = composer.L()
                val empty = l2.m.a
                if (joinEffectChanged || joinEffect === empty) {
                    joinEffect = GroupCallEffect(callState, context, navigator, callController, null)
                    composer.i0(joinEffect)
                }
                composer.p(false)
                l0_2.f(Unit, composer, joinEffect as Function2<Any?, Any?, Any?>)
                composer.X(-7823657)
                val navigatorChanged = composer.h(navigator)
                var onNavigateToCall = composer.L()
                if (navigatorChanged || onNavigateToCall === empty) {
                    onNavigateToCall = NavAction(navigator, 16)
                    composer.i0(onNavigateToCall)
                }
                composer.p(false)
                GroupCallScreens.GroupCallContent(
                    callState,
                    groupId,
                    groupName,
                    isInitiator,
                    isVideo,
                    onNavigateToCall as Function0<Any?>,
                    composer,
                    0,
                )
                return Unit
            }
        }
    }
}
