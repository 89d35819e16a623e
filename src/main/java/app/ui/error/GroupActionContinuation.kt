package app.ui.error

import android.content.Context
import app.call.actions.ScrollLogic
import app.chat.RemoveGroupMemberAction
import app.error.ErrorReporter
import util.LogHelper
import app.group.GroupDetailsViewModel
import app.group.GroupRepository
import app.messaging.AdhocCallRepo
import app.gesture.MultiFlowCollector
import app.ui.compose.o5_2
import com.cyvofen.govchat.core.services.CallService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several screens; [caseIndex] selects the action and
 * [firstArg] / [secondArg] carry its inputs.
 */
class GroupActionContinuation(
	var firstArg: Any?,
	val secondArg: Any?,
	completion: Continuation<Any?>?,
	val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(p1: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				ErrorReporter.errorEventsFlow.collect(MultiFlowCollector(12, firstArg as Context, secondArg as o5_2))
			}
			1 -> {
				try {
					AdhocCallRepo.declineCall(firstArg as String)
				} catch (e: Exception) {
					LogHelper.logFailure("ADHOC_DECLINE: erreur envoi serveur: ", e.message, "CallService")
				}
				(secondArg as CallService).stopSelf()
			}
			2 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val groupId = viewModel.groupId
					withContext(Dispatchers.IO) { ScrollLogic().addMembers(groupId, secondArg as List<String>) }
				} catch (e: Exception) {
					LogHelper.logFailure("Erreur ajout membre: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, userMessage = "Erreur lors de l'ajout") }
				}
			}
			3 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val left = GroupRepository.leaveGroup(viewModel.groupId)
					if (!left) {
						return
					}
					val main: MainCoroutineDispatcher = Dispatchers.Main
					withContext(main) { (secondArg as () -> Unit).invoke() }
				} catch (e: Exception) {
					LogHelper.logFailure("Erreur quitter groupe: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, userMessage = "Erreur lors de la sortie du groupe") }
				}
			}
			4 -> {
				val viewModel = firstArg as GroupDetailsViewModel
				val uiState = viewModel.uiState
				uiState.update { it.copy(isLoading = true) }
				try {
					val groupId = viewModel.groupId
					withContext(Dispatchers.IO) { RemoveGroupMemberAction(secondArg as String, groupId, 3).execute() }
				} catch (e: Exception) {
					LogHelper.logFailure("Erreur retrait membre: ", e.message, "GroupDetailsViewModel")
					uiState.update { it.copy(isLoading = false, userMessage = "Erreur lors du retrait") }
				}
			}
			// Kinds 9 and 11+ (library copies) are in pending/app/ui/error/GroupActionContinuationLibraryCopies.kt;
			// kinds 5-8 and 10 (never constructed, naming members no class has) in
			// pending/app/ui/error/GroupActionContinuationUnbuiltKinds.kt.
			else -> throw IllegalStateException("GroupActionContinuation kind $caseIndex is not built")
		}
	}
}
