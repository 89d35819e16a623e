/*
 * Builds the composable content for the chat, group-call and home navigation destinations, plus a
 * per-index renderer for the contact list. Each destination reads its string arguments from the
 * back-stack entry and substitutes defaults when they are missing. It then gets or creates its
 * view models and hands callback objects to the screen composable. Every callback is wrapped in
 * `remember`, keyed on the values it captures, so a new object is built only when one of those
 * inputs changes. Side effects run in `LaunchedEffect` blocks keyed on the data that should
 * restart them.
 */
package app.chat.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.auth.MultiActionFunction
import app.call2.CallViewModel
import groupcall.GroupCallViewModel
import app.call3.CallMode
import app.call3.CallStateStore
import app.call.ui.GroupCallScreen
import app.chat4.ChatViewModel
import app.chat.ui.showCallContent
import app.group2.ContactCallback
import app.gesture.MultiLambda
import app.navigation.CallCleanupAction
import app.navigation.CallRouteNavigator
import app.navigation.GroupCallRouteNavigator
import app.navigation.GroupCallLaunchAction
import app.navigation.LaunchOnIo
import app.navigation.NavAction
import app.navigation.RouteNavigationAction
import app.navigation.requests.NavigationRequests
import app.ui.home.ContactItem
import app.ui.screen.ComposeScreens
import app.home.HomeViewModel
import app.work.dao.WorkSpecDaoAction
import com.cyvofen.govchat.core.model.ContactUI
import kotlinx.coroutines.CoroutineScope
import l2.a1_2

/** Contenu d'un élément de la liste des contacts. */
fun contactItemContent(
    contacts: List<ContactUI>,
    onContactClick: (String) -> Unit,
    selectedContact: a1_2<ContactUI?>,
    showDeleteDialog: a1_2<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val contact = contacts[index]
    val onClick = remember(onContactClick, contact) { ContactCallback(onContactClick, contact, 1) }
    val onLongPress = remember(contact) { ContactSelectAction(contact, selectedContact, showDeleteDialog) as () -> Any? }
    ContactItem(contact, onClick, onLongPress)
}

/** Destination de discussion avec un utilisateur (argument "userId"). */
fun chatRoute(
    callViewModel: CallViewModel,
    navController: v8.x_2,
    context: Context,
    scope: CoroutineScope
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val userId = entry.arguments?.getString("userId") ?: ""
    val chatViewModel: ChatViewModel = viewModel()
    LaunchedEffect(userId) {
        // The effect restarts whenever `userId` changes, so switching users reopens the
        // conversation. A missing argument opens the conversation for "".
        chatViewModel.openConversation(userId)
    }
    showCallContent(
        chatViewModel,
        callViewModel,
        userId,
        remember(navController) { NavAction(navController, 2) as () -> Unit },
        remember(callViewModel, context, userId) { MultiActionFunction(callViewModel, context, userId, 11) as (Boolean) -> Unit },
        remember(navController) { RouteNavigationAction(navController, 1) },
        remember(navController) { GroupCallRouteNavigator(navController) },
        remember(navController) { NavAction(navController, 3) as () -> Unit },
        remember(navController) { CallRouteNavigator(navController) },
        remember(scope, userId, navController) { LaunchOnIo(scope, userId, navController, 0) },
        remember(navController) { NavAction(navController, 4) as () -> Unit },
        l2.r_2.wrap(currentComposer),
        0
    )
}

/** Destination d'appel de groupe (arguments "groupId", "groupName", "isVideo"). */
fun groupCallRoute(
    context: Context,
    scope: CoroutineScope,
    groupCallViewModel: GroupCallViewModel,
    navController: v8.x_2
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val groupId = entry.arguments?.getString("groupId") ?: ""
    val groupName = (entry.arguments?.getString("groupName") ?: "").replace('+', ' ')
    val isVideo = entry.arguments?.getString("isVideo")?.toBoolean() ?: false
    if (groupId.isNotEmpty()) {
        // Un appel ad hoc est déjà en cours pour ce groupe.
        val isActiveCall = CallStateStore.callMode == CallMode.ADHOC && CallStateStore.pendingId == groupId
        // `isActiveCall` is read from `CallStateStore` during composition, not observed. It is
        // part of the keys so that a recomposition seeing a different call state rebuilds the join
        // action with the new flag.
        val onJoin = remember(
            context, isActiveCall, scope, groupId, groupCallViewModel, navController, isVideo, groupName
        ) {
            // The join action receives the decoded group name and the parsed video flag. For
            // example, "Equipe+Projet" arrives as "Equipe Projet". `isVideo` is true only for a
            // "true" argument (case-insensitive); any other value, or no argument, gives false.
            GroupCallLaunchAction(
                context, isActiveCall, scope, navController, groupId, groupName, isVideo, groupCallViewModel
            )
        }
        // The leave action is keyed on fewer inputs than the join action because it does not
        // capture the name, the video flag or the view model.
        val onLeave = remember(context, groupId, isActiveCall, scope, navController) {
            CallCleanupAction(context, groupId, isActiveCall, scope, navController)
        }
        // This destination is only reached with a non-empty `groupId`; an empty or missing
        // `groupId` renders nothing at all.
        GroupCallScreen(
            groupName = groupName,
            isVideo = isVideo,
            onJoin = onJoin,
            onLeave = onLeave
        )
    }
}

/** Destination d'accueil. */
fun homeRoute(
    navigationRequests: NavigationRequests,
    navController: v8.x_2,
    callViewModel: CallViewModel,
    context: Context
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val homeViewModel: HomeViewModel = viewModel()
    val contactsState = homeViewModel.contacts.collectAsState()
    val pendingRouteState = navigationRequests.pendingRoute.collectAsState()
    val pendingRoute = pendingRouteState.value
    LaunchedEffect(pendingRoute) {
        // The effect restarts on each new `pendingRoute` value. It receives the `State` rather
        // than the snapshot, so `follow` can read the latest value itself.
        navigationRequests.follow(pendingRouteState, navController)
    }
    LaunchedEffect(Unit) {
        // The `Unit` key makes this run once each time the home destination enters composition,
        // not on every recomposition.
        callViewModel.observe(homeViewModel)
    }
    val contacts = contactsState.value
    ComposeScreens.HomeScreen(
        homeViewModel,
        callViewModel,
        contacts,
        remember(navController) { RouteNavigationAction(navController, 2) },
        remember(callViewModel, context) { WorkSpecDaoAction(14, callViewModel, context) },
        remember(navController) { NavAction(navController, 20) },
        remember(navController) { NavAction(navController, 21) },
        remember(homeViewModel) { MultiLambda(homeViewModel, 12) },
        remember(navController) { NavAction(navController, 22) },
        remember(navController) { NavAction(navController, 23) },
        l2.r_2.wrap(currentComposer),
        0
    )
}
