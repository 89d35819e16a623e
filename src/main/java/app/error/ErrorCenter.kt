package app.error

import app.notification.ConnectionStatus
import app.notification.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * What ErrorScreens.ErrorOverlayHost shows over the app: the notice of the error dialog
 * ([currentNotice], null while none is shown) and whether the network is up ([isOnline]; false
 * slides in the offline banner).
 */
object ErrorCenter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val notice = MutableStateFlow<ErrorNotice?>(null)

    /** The notice shown as a dialog; nothing in the code posts one yet, so it stays null. */
    val currentNotice: StateFlow<ErrorNotice?> = notice.asStateFlow()

    /** False only while NetworkMonitor reports the connection lost. */
    val isOnline: StateFlow<Boolean> = NetworkMonitor.connectionState
        .map { it != ConnectionStatus.DISCONNECTED }
        .stateIn(scope, SharingStarted.Eagerly, true)
}
