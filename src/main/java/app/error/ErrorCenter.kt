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
import kotlinx.coroutines.launch

/**
 * What ErrorScreens.ErrorOverlayHost shows over the app: the notice of the error dialog
 * ([currentNotice], null while none is shown) and whether the network is up ([isOnline]; false
 * slides in the offline banner).
 */
object ErrorCenter {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val notice = MutableStateFlow<ErrorNotice?>(null)

    /**
     * The notice shown as a dialog: the last reported error that is BLOCKING (the user has to act),
     * until it is dismissed. Network and WebSocket errors stay out, as they do from the snackbar:
     * the app retries those on its own and the offline banner tells of them.
     */
    val currentNotice: StateFlow<ErrorNotice?> = notice.asStateFlow()

    init {
        scope.launch {
            ErrorReporter.errorEventsFlow.collect { error ->
                val source = error.code.source
                if (error.severity == ErrorSeverity.BLOCKING && source != ErrorSource.NETWORK && source != ErrorSource.WEBSOCKET) {
                    notice.value = error
                }
            }
        }
    }

    /** Takes the dialog away (its dismiss, and each of its actions). */
    fun dismiss() {
        notice.value = null
    }

    /** False only while NetworkMonitor reports the connection lost. */
    val isOnline: StateFlow<Boolean> = NetworkMonitor.connectionState
        .map { it != ConnectionStatus.DISCONNECTED }
        .stateIn(scope, SharingStarted.Eagerly, true)
}
