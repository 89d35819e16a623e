package app.navigation

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.auth2.AuthViewModel
import app.call2.CallViewModel
import app.chat.NavDestinationContent
import app.chat.screens.AppScreens
import app.data.AuthRepository
import app.group2.GroupScreenContent
import groupcall.GroupCallViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Registers every route of the app's navigation graph.
 */
internal class NavRoutesBuilder(
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val authRepository: AuthRepository,
    private val callViewModel: CallViewModel,
    private val groupCallViewModel: GroupCallViewModel,
    private val appScope: CoroutineScope,
    private val showEditDialog: State<Boolean>
) : (NavGraphBuilder) -> Unit {
    /**
     * Implements (NavGraphBuilder) -> Unit so an instance can be passed wherever a graph-building
     * lambda is expected. Each placeholder in a route must match a navArgument name.
     */
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
// Authentication routes.
            composable("check_status") { NavDestinationContent(authRepository, navController) }
            // "register" and "login" render the same content with the same arguments, so the two
            // routes differ only by name.
            composable("register") { EncryptGroupContinuation(authViewModel, navController) }

            composable("login") { EncryptGroupContinuation(authViewModel, navController) }
            composable("security_setup") {
                GroupScreenContent(
                    authViewModel,
                    authRepository,
                    navController
                )
            }
// Gate routes: hardware key and password.
            composable("gate_yubikey") {
                // Context and NavHostController are distinct types, so this argument order
                // resolves to a different AuthNavContent overload than gate_password's.
                AuthNavContent(
                    authViewModel, context, navController,
                    authRepository, callViewModel, groupCallViewModel, appScope,
                    showEditDialog
                )
            }
            composable("gate_password") {
                AuthNavContent(
                    authViewModel, navController, context,
                    authRepository, callViewModel, groupCallViewModel, appScope,
                    showEditDialog
                )
            }
            // CallStateWatcher.leaveEndedCall falls back to "home" and clears the whole back stack
            // when nothing can be popped.
            composable("home") { AppScreens(authRepository, navController, callViewModel, context) }

// Chat flow routes.
            composable("create_group") { ChatNavGraphContent(navController) }
            composable("add_contact") { ChatNavGraphContent(navController) }
            // StringType accepts any single path segment, so a userId containing '/' would fail to
            // match this route.
            composable(
                "chat/{userId}",
                arguments = listOf(navArgument("userId") { type = NavType.StringType })
            ) { AppScreens(callViewModel, navController, context, appScope) }
            // contactName is URL-encoded by CallRouteNavigator, so spaces or slashes in a name
            // cannot split the path.
            composable(
                "contact_profile/{contactId}/{contactName}",
                arguments = listOf(
                    navArgument("contactId") { type = NavType.StringType },
                    navArgument("contactName") { type = NavType.StringType }
                )
            ) { backStackEntry ->
                NavDestinationContent(navController, appScope, backStackEntry)
            }
            composable(
                "group_details/{groupId}",
                arguments = listOf(navArgument("groupId") { type = NavType.StringType })
            ) { ChatNavGraphContent(navController) }
            composable("profile") { ChatNavGraphContent(navController) }
            composable("storage_global") { ChatNavGraphContent(navController) }
            composable(
                "storage_contact/{contactId}/{contactName}",
                arguments = listOf(
                    navArgument("contactId") { type = NavType.StringType },
                    navArgument("contactName") { type = NavType.StringType }
                )
            ) { ChatNavGraphContent(navController) }

// Call flow routes.
            composable(
                "call_incoming/{targetId}/{isVideo}",
                arguments = listOf(
                    navArgument("targetId") { type = NavType.StringType },
                    navArgument("isVideo") { type = NavType.BoolType }
                )
            ) { NavDestinationContent(callViewModel, context) }
            // CallStateWatcher compares the current route to this exact string, so renaming it
            // means changing both places.
            composable("call_active") {
                GroupCallScreen(
                    callViewModel, context, navController,
                    groupCallViewModel
                )
            }
            // No arguments list is given, so groupId, groupName and isVideo are all read as
            // strings.
            composable("incoming_group_call/{groupId}/{groupName}/{isVideo}") {
                AppScreens(
                    context, appScope, groupCallViewModel,
                    navController
                )
            }
            // GroupCallRouteNavigator always fills isInitiator with "true". isVideo stays a string
            // here because no BoolType is declared.
            composable("group_call/{groupId}/{groupName}/{isInitiator}/{isVideo}") {
                GroupCallScreen(
                    groupCallViewModel, context, navController,
                    callViewModel
                )
            }
        }
    }
}
