package app.status

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The chat screen's connection status, shown at the top of its top bar (ChatScreenContent3). */
object ChatService {
    /**
     * The connection banner while the chat is offline or reconnecting: ah.AuthScreenLambda's banner
     * kind (any kind above 4) draws "Reconnexion en cours..." with a spinner when [isConnecting],
     * else "Pas de connexion". Nothing shows while online and connected.
     */
    @JvmStatic
    @Composable
    fun showConnectionStatus(isOnline: Boolean, isConnecting: Boolean, modifier: Modifier?) {
        AnimatedVisibility(visible = !isOnline || isConnecting, modifier = modifier ?: Modifier) {
            ah.AuthScreenLambda(5, isConnecting).invoke(this, l2.r_2.wrap(currentComposer), 0)
        }
    }
}
