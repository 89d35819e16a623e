/*
 * Builds composable lambdas for the group screens and for the authentication destination. The
 * member and participant builders capture their lists and return content that reads one entry by
 * index, so the index must stay below the captured list's size. A member row's click action is
 * remembered per callback and contact, so recomposing with the same pair reuses it. The auth
 * destination collects the view model's auth state, always shows the security setup UI, and adds
 * the identity conflict dialog only while the state is IdentityConflict.
 */
package app.group2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigationLambda
import app.navigation.ClearAccountAction
import app.navigation.ViewModelNavAction
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import f0.IdentityConflictDialog
import app.data.AuthRepository
import app.auth2.AuthViewModel
import app.navigation.IncomingCallCoroutine
import app.security2.SessionManager
import app.ui.compose.ParticipantRow
import app.auth.SecuritySetupUi
import app.util.MemberRow
import com.cyvofen.govchat.core.model.AuthState
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import com.cyvofen.govchat.core.model.ParticipantState

/** Élément de la liste des membres du groupe. */
fun memberItemContent(
    members: List<ContactUI>,
    uiState: GroupDetailsUiState,
    onMemberAction: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val contact = members[index]
    val isOwner = uiState.isCurrentUserOwner
    val currentUserId = SessionManager.userId
    val onClick = remember(onMemberAction, contact) { MemberClickAction(onMemberAction, contact, 0) }
    MemberRow(contact, isOwner, currentUserId, onClick)
}

/** Élément de la grille des participants. */
fun participantItemContent(
    participants: List<ParticipantState>,
    selectedIds: List<String>,
    displayName: (String) -> String
): @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit = { index ->
    val participant = participants[index]
    val isSelected = selectedIds.contains(participant.identity)
    ParticipantRow(participant, displayName(participant.identity), isSelected)
}

/** Destination de navigation qui réagit à l'état d'authentification. */
fun authDestinationContent(
    viewModel: AuthViewModel,
    authRepository: AuthRepository,
    navController: v8.x_2
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val authStateHolder = viewModel.authState.collectAsState()
    val authState: AuthState = authStateHolder.value
    val effect = remember(authStateHolder, authRepository, viewModel, navController) {
        // The effect is rebuilt only when one of the four remembered inputs changes, and it serves
        // as the block of the LaunchedEffect keyed on authState, so it restarts on every auth
        // state change.
        IncomingCallCoroutine(authStateHolder, navController, viewModel, authRepository, 1)
    }
    LaunchedEffect(authState, effect)
    val onAction = remember { NavigationLambda(18) }
    SecuritySetupUi(viewModel, onAction)
    // The database opened here belongs to another account: the gates' conflict dialog.
    if (authState is AuthState.IdentityConflict) {
        // LocalContext is read only in this branch, because only the account clearing action needs
        // it.
        val context = LocalContext.current
        // Both dialog callbacks are remembered against their inputs, so a recomposition with the
        // same view model, context and nav controller keeps the same action objects.
        IdentityConflictDialog.identityConflictDialog(remember(viewModel, navController) { ViewModelNavAction(viewModel, navController, 0) },
            remember(context, navController) { ClearAccountAction(context, navController, 0) as () -> Unit }, l2.r_2.wrap(currentComposer), 0)
    }
}
