/*
 * Process-wide connectivity tracker. Callers report changes through markConnected and
 * markDisconnected, which update a StateFlow and act only on real transitions, while
 * isNetworkAvailable queries the system directly. connectivityManager must be assigned before that
 * getter can return true.
 */
package app.notification

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.messaging.RealtimeSync
import app.messaging.WebSocketManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope and its later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var connectivityManager: ConnectivityManager? = null
    private val _connectionState = MutableStateFlow(ConnectionStatus.UNKNOWN)
    val connectionState: StateFlow<ConnectionStatus> = _connectionState.asStateFlow()
    val isStarted = AtomicBoolean(false)

    val isNetworkAvailable: Boolean
        get() {
            // True only when the active network both offers and has validated internet access; a
            // missing manager, network or capabilities gives false.
            val cm = connectivityManager ?: return false
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

    fun markConnected() {
        // Repeated calls in the same state are ignored, so a sync is launched only on a change to
        // CONNECTED.
        if (_connectionState.value == ConnectionStatus.CONNECTED) return
        _connectionState.value = ConnectionStatus.CONNECTED
        Log.i("NetworkMonitor", "Connectivite Internet restauree")
        scope.launch { RealtimeSync.syncAll(triggerAi = true) }
    }

    fun markDisconnected() {
        if (_connectionState.value == ConnectionStatus.DISCONNECTED) return
        _connectionState.value = ConnectionStatus.DISCONNECTED
        Log.i("NetworkMonitor", "Connectivite Internet perdue")
        WebSocketManager2.disconnect()
    }
}
