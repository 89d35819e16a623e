/*
 * Registers each destination on the graph builder by route string and gives typed arguments to
 * some placeholder routes. Each destination's content is a screen function object built from the
 * shared view models, repository, context, scope and controller. The same content classes are
 * reused with different integer arguments for different routes. Route strings here must match,
 * character for character, the strings that other code navigates to or pops up to.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth2.AuthViewModel
import app.call2.CallViewModel
import app.chat.NavDestinationContent
import app.chat.screens.chatRoute
import app.chat.screens.groupCallRoute
import app.chat.screens.homeRoute
import app.data.AuthRepository
import app.group2.authDestinationContent
import groupcall.GroupCallViewModel
import kotlinx.coroutines.CoroutineScope
import l2.r_2

/**
 * Registers every route of the app's navigation graph.
 */
internal class NavRoutesBuilder(
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val navController: v8.x_2,
    private val authRepository: AuthRepository,
    private val callViewModel: CallViewModel,
    private val groupCallViewModel: GroupCallViewModel,
    private val appScope: CoroutineScope,
    private val showEditDialog: l2.v2_2<Boolean>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
// Authentication routes.
            composable("check_status") { NavDestinationContent(2, authRepository, navController)(null, it, r_2.wrap(currentComposer), 0) }
            // register and login share NavigationComposable and differ only in the integer passed,
            // 0 here and 1 for login.
            composable("register") { NavigationComposable(authViewModel, navController, 0)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }

            composable("login") { NavigationComposable(authViewModel, navController, 1)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            // Unlike most routes, this content is called with the composable scope and entry only,
            // without the composer wrapper.
            composable("security_setup") {
                authDestinationContent(
                    authViewModel,
                    authRepository,
                    navController
                )(this, it)
            }
// Gate routes: hardware key and password.
            composable("gate_yubikey") {
                AuthNavContent(
                    authViewModel, context, navController,
                    authRepository, callViewModel, groupCallViewModel, appScope,
                    showEditDialog
                )(y0.i.of(this), it, r_2.wrap(currentComposer), 0)
            }
            composable("gate_password") {
                // navController comes before context here, the reverse of gate_yubikey. Keep each
                // order as it stands, since it decides which parameter receives which value.
                AuthNavContent(
                    authViewModel, navController, context,
                    authRepository, callViewModel, groupCallViewModel, appScope,
                    showEditDialog
                )(y0.i.of(this), it, r_2.wrap(currentComposer), 0)
            }
            // home is also the fallback that CallStateWatcher navigates to after clearing the
            // whole graph when an ended call has nothing left to pop.
            composable("home") { homeRoute(authRepository, navController, callViewModel, context)(this, it) }

// Chat flow routes.
            composable("create_group") { ChatNavGraphContent(navController, 4)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            composable("add_contact") { ChatNavGraphContent(navController, 5)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            // Declaring userId as StringType means the segment is parsed as a string whenever a
            // chat/<id> route is opened.
            composable(
                "chat/{userId}",
                arguments = listOf(navArgument("userId") { type = NavType.StringType })
            ) { chatRoute(callViewModel, navController, context, appScope)(this, it) }
            // CallRouteNavigator builds this route and URL-encodes the contactName segment before
            // it arrives here.
            composable(
                "contact_profile/{contactId}/{contactName}",
                arguments = listOf(
                    navArgument("contactId") { type = NavType.StringType },
                    navArgument("contactName") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                NavDestinationContent(1, navController, appScope)(y0.i.of(this), backStackEntry, r_2.wrap(currentComposer), 0)
            }
            composable(
                "group_details/{groupId}",
                arguments = listOf(navArgument("groupId") { type = NavType.StringType })
            ) { ChatNavGraphContent(navController, 0)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            composable("profile") { ChatNavGraphContent(navController, 1)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            composable("storage_global") { ChatNavGraphContent(navController, 2)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            // Takes the same two string arguments as contact_profile but renders
            // ChatNavGraphContent with integer 3.
            composable(
                "storage_contact/{contactId}/{contactName}",
                arguments = listOf(
                    navArgument("contactId") { type = NavType.StringType },
                    navArgument("contactName") { type = NavType.StringType }
                )
            ) { ChatNavGraphContent(navController, 3)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }

// Call flow routes.
            composable(
                "call_incoming/{targetId}/{isVideo}",
                arguments = listOf(
                    navArgument("targetId") { type = NavType.StringType },
                    navArgument("isVideo") { type = NavType.BoolType }
                )
            ) { NavDestinationContent(3, callViewModel, context)(y0.i.of(this), it, r_2.wrap(currentComposer), 0) }
            // CallStateWatcher checks for this route and navigates to it. It passes callViewModel
            // first, while group_call passes groupCallViewModel first.
            composable("call_active") {
                GroupCallScreen(
                    callViewModel, context, navController,
                    groupCallViewModel
                )(y0.i.of(this), it, r_2.wrap(currentComposer), 0)
            }
            // This route has no arguments list, so its placeholders get the default string type.
            // NavOptionsActions pops up to this exact pattern.
            composable("incoming_group_call/{groupId}/{groupName}/{isVideo}") {
                groupCallRoute(
                    context, appScope, groupCallViewModel,
                    navController
                )(this, it)
            }
            // Segments must stay in the order GroupCallRouteNavigator fills them: group id,
            // encoded name, initiator flag, then video flag.
            composable("group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}") {
                GroupCallScreen(
                    groupCallViewModel, context, navController,
                    callViewModel
                )(y0.i.of(this), it, r_2.wrap(currentComposer), 0)
            }
        }
    }
}
