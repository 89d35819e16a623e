package app.error

import app.notification.ConnectionStatus
import app.notification.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * What ErrorScreens.ErrorOverlayHost shows over the app: the notice of the error dialog
 * ([currentNotice], null while none is shown) and whether the network is up ([isOnline]; false
 * slides in the offline banner).
 */
object ErrorCenter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The notice shown as a dialog: the latest reported error while it is BLOCKING (the user has to
     * act). Network and WebSocket errors stay out, as they do from the snackbar: the app retries
     * those on its own and the offline banner tells of them.
     */
    val currentNotice: StateFlow<ErrorNotice?> = ErrorReporter.errorFlow
        .map { error ->
            error?.takeIf {
                it.severity == ErrorSeverity.BLOCKING &&
                    it.code.source != ErrorSource.NETWORK && it.code.source != ErrorSource.WEBSOCKET
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** Takes the dialog away (its dismiss, and each of its actions). */
    fun dismiss() {
        ErrorReporter.errorState.value = null
    }

    /** False only while NetworkMonitor reports the connection lost. */
    val isOnline: StateFlow<Boolean> = NetworkMonitor.connectionState
        .map { it != ConnectionStatus.DISCONNECTED }
        .stateIn(scope, SharingStarted.Eagerly, true)
}
