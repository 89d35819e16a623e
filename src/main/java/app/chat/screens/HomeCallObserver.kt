package app.chat.screens

import app.call2.CallViewModel
import app.home.HomeViewModel

/**
 * Called once by the home route's LaunchedEffect(Unit) with the home view model. Nothing in the
 * code shows what it observes (HomeViewModel has no call state and CallViewModel no such member),
 * so it does nothing yet; it is here so the home route runs.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun CallViewModel.observe(homeViewModel: HomeViewModel) {
}
