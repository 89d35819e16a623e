package app.webrtc

import android.util.Log
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.IceServersResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.PeerConnection

/**
 * ───────────────────────────────────────────────────────────────
 * CACHE SINGLETON DES ICE SERVERS (STUN + TURN)
 * ───────────────────────────────────────────────────────────────
 *
 * Les serveurs ICE sont récupérés en arrière-plan et gardés en cache.
 *
 * Le préfetch est idempotent : s'il y a déjà des credentials valides en cache,
 * il ne refait rien.
 */
object IceServerCache {

    internal var servers: List<PeerConnection.IceServer>? = null
    internal var lastFetchMillis: Long = 0L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Récupère les serveurs ICE depuis le serveur.
     *
     * @throws Exception si la requête échoue.
     */
    private suspend fun fetchIceServers(): List<PeerConnection.IceServer> {
        val dto: IceServersResponse = withContext(Dispatchers.IO) { RestClient.api.getWebRTCCredentials() }
        // Each URL becomes its own IceServer sharing its entry's credentials.
        return dto.iceServers.flatMap { server ->
            server.urls.map { url ->
                PeerConnection.IceServer.builder(url).apply {
                    // Credentials are set only when both are non-empty; otherwise the entry
                    // carries none.
                    if (!server.username.isNullOrEmpty() && !server.credential.isNullOrEmpty()) {
                        setUsername(server.username)
                        setPassword(server.credential)
                    }
                }.createIceServer()
            }
        }
    }

    /**
     * Préfetch les serveurs ICE en arrière-plan si le cache est absent ou expiré
     * (validité du cache : 50 min).
     *
     * Idempotent et sûr à appeler plusieurs fois.
     * Les erreurs sont loggées mais ignorées.
     */
    fun prefetch() {
        val now = System.currentTimeMillis()
        // Valid for 50 min, i.e. 3,000,000 ms. A null list, whether never fetched or every fetch
        // failed or came back empty, always starts a new fetch.
        if (servers != null && (now - lastFetchMillis) < 50 * 60 * 1000L) return // cache valide

        scope.launch {
            try {
                val result = fetchIceServers()
                // An empty response keeps the previous list and timestamp, so the next prefetch
                // tries again.
                if (result.isNotEmpty()) {
                    servers = result
                    lastFetchMillis = System.currentTimeMillis()
                }
            } catch (e: Exception) {
                // The cache is left untouched on failure.
                Log.w("WebRTCCredentials", "Prefetch failed: ${e.message} (fallback will be used)")
            }
        }
    }
}
