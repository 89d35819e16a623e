package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.call2.CallViewModel

/**
 * Effets de navigation et d'écouteurs passifs.
 */
@Composable
fun NavigationEffects(navController: v8.x_2, cVM: CallViewModel) {
    val callState by cVM.callFlow.collectAsState()

    // Keyed on the call state, this reruns with the latest call state whenever it changes.
    LaunchedEffect(callState) {
        cVM.onCallStateChanged(navController, callState)
    }

    LaunchedEffect(Unit) {
        CallNavigation.attach(navController)
    }
}
