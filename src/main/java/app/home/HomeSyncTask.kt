/*
 * Runs one of several home-screen jobs chosen by caseIndex, all acting on the shared
 * HomeViewModel. Indices 0 to 10 each collect a different app-wide event flow into a
 * HomeStateCollector built with a per-source integer. Index 11 is a forced refresh and any other
 * index is the initial sync. Both sync paths refresh groups, then the contact list, then reload
 * the view model. Each sync path wraps that work in a flag in the view model's _uiState.
 */
package app.home

import android.util.Log
import app.call.state.NameResolver
import app.chat.store.CallDao
import app.chat.store.MessageDao
import app.group.GroupRepository
import app.messaging.MessageRepository
import app.messaging.WebSocketManager2
import app.navigation.HomeStateCollector
import app.notification.NetworkMonitor
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.HomeUiState
import com.cyvofen.govchat.security.protocol.IdentityResetHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import ttl.TtlManager

/**
 * Tâche de synchronisation et de mise à jour de la page d'accueil.
 * Gère l'écoute des flux réactifs et la synchronisation des données.
 */
class HomeSyncTask(
    private val caseIndex: Int,
    private val viewModel: HomeViewModel
) {
    /**
     * Suspends for as long as the chosen flow is collected or the sync runs. The integer given to
     * HomeStateCollector is not caseIndex itself: caseIndex 0 passes 2 and caseIndex 2 passes 1.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                TtlManager.configEventFlow.collect(HomeStateCollector(viewModel, 2))
            }
            1 -> {
                IdentityResetHandler.identityResetEvent.collect(HomeStateCollector(viewModel, 3))
            }
            2 -> {
                NetworkMonitor.connectionState.collect(HomeStateCollector(viewModel, 1))
            }
            3 -> {
                WebSocketManager2.presenceFlow.collect(HomeStateCollector(viewModel, 4))
            }
            4 -> {
                MessageRepository.events.collect(HomeStateCollector(viewModel, 5))
            }
            5 -> {
                MessageDao.statusEvents.collect(HomeStateCollector(viewModel, 6))
            }
            6 -> {
                GroupRepository.groupChanged.collect(HomeStateCollector(viewModel, 7))
            }
            7 -> {
                NameResolver.updates.collect(HomeStateCollector(viewModel, 8))
            }
            8 -> {
                MessageDao.messageEvents.collect(HomeStateCollector(viewModel, 9))
            }
            9 -> {
                CallDao.publicEvents.collect(HomeStateCollector(viewModel, 10))
            }
            10 -> {
                SessionManager.sessionState.collect(HomeStateCollector(viewModel, 11))
            }
            11 -> {
                val homeUiState = viewModel._uiState
                // The isRefreshing flag is kept separate from isLoading, which the initial sync in
                // the else branch uses.
                homeUiState.update { it.copy(isRefreshing = true) }

                try {
                    GroupRepository.refreshOnIo()
                    // The contact list refresh and reload run only if the group refresh did not
                    // throw, unlike the initial sync below.
                    viewModel.refreshContactList()
                    viewModel.reload()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the collecting coroutine still stops instead of
                    // surfacing a sync error message.
                    throw e
                } catch (e: Exception) {
                    Log.e("HomeViewModel", "Erreur forceSync: ${e.message}")
                    homeUiState.update { it.copy(errorMessage = "Erreur de synchronisation") }
                } finally {
                    // Resetting the flag in finally turns the refresh indicator off after success,
                    // failure or cancellation.
                    homeUiState.update { it.copy(isRefreshing = false) }
                }
            }
            else -> {
                val homeUiState = viewModel._uiState
                homeUiState.update { it.copy(isLoading = true) }
                try {
                    GroupRepository.refreshOnIo()
                } catch (e: Exception) {
                    Log.w("HomeViewModel", "Erreur sync initiale: ${e.message}")
                } finally {
                    // Runs even when the group refresh threw, so the contact list and reload
                    // happen before isLoading is cleared.
                    viewModel.refreshContactList()
                    viewModel.reload()

                    homeUiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
