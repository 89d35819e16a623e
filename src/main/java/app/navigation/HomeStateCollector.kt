/*
 * Reacts to each value of a collected flow by refreshing the home view model. i is fixed per
 * instance and decides how the value is read and which loads run. Kinds 0 and 2 to 7 and 9 ignore
 * the value, kind 1 reads a connection status, kinds 8 and 10 read a String, and every other kind
 * reads an auth state.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import app.home.HomeSyncTask
import app.home.HomeViewModel
import app.notification.ConnectionStatus
import app.security2.SessionManager
import app.security2.AuthState2
import wj.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeStateCollector(val homeViewModel: HomeViewModel, val i: Int
):

	kotlinx.coroutines.flow.FlowCollector<Any?>{

	override suspend fun emit(value: Any?) {
		when(i){
			0->homeViewModel.loadMessages()
			1->{
				val status = value as ConnectionStatus
				// CONNECTED sets only isOnline and CONNECTING sets only isConnecting, while any
				// other status clears both.
				homeViewModel._uiState.update { state ->
					state.copy(
						isOnline = status == ConnectionStatus.CONNECTED,
						isConnecting = status == ConnectionStatus.CONNECTING
					)
				}
				// Contacts reload only while a session is active, but the flags above update
				// either way.
				if (SessionManager.isSessionActive()) {
					homeViewModel.loadContacts()
				}
			}
			8->{
				StringUtils.abbreviate(8, value as String)
				homeViewModel.loadContacts()
			}
			10->{
				StringUtils.abbreviate(8, value as String)
				homeViewModel.loadMessages()
			}
			2, 3, 4, 5, 6, 7, 9->homeViewModel.loadContacts()
			else->{
				// Any auth state other than FULLY_AUTHENTICATED does nothing. On full
				// authentication, HomeSyncTask is launched on IO, and contacts and messages reload
				// without waiting for it.
				if (value as AuthState2 == AuthState2.FULLY_AUTHENTICATED) {
					homeViewModel.viewModelScope.launch(Dispatchers.IO) { HomeSyncTask(12, homeViewModel).run() }
					homeViewModel.loadContacts()
					homeViewModel.loadMessages()
				}
			}
		}
	}
}
