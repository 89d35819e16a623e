package app.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.group.GroupDetailsViewModel
import app.group2.MemberActionLambda
import app.tasks.DispatchingTask

/** Screens drawn with an explicit composer by ChatNavGraphContent (which is not itself composable). */
@Suppress("UNCHECKED_CAST")
object CloseHelper {

    /**
     * Group details (route group_details/{groupId}): loads the group into a GroupDetailsViewModel and shows it with
     * app.screens.CloseHelper.groupDetails, whose actions are the view model's: MemberActionLambda kind 0 adds
     * members, kind 1 removes one, DispatchingTask kind 12 leaves the group and then goes back ([onBack]). The
     * caller passes null for [extra]; nothing in the code shows what it holds.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun GroupScreen(groupId: String, onBack: () -> Unit, extra: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val viewModel: GroupDetailsViewModel = viewModel()
            LaunchedEffect(groupId) { viewModel.loadGroupDetails(groupId) }
            val state = viewModel.uiState.collectAsState().value
            app.screens.CloseHelper.groupDetails(state, onBack, remember(viewModel) { MemberActionLambda(viewModel, 0) },
                remember(viewModel) { MemberActionLambda(viewModel, 1) }, remember(viewModel, onBack) { DispatchingTask(12, viewModel, onBack) },
                l2.r_2.wrap(currentComposer), 0)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
