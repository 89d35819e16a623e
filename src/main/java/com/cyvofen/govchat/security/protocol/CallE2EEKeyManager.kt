/*
 * Keeps one symmetric key per group-call room in memory and moves it between members as encrypted
 * system messages. distributeKey creates a random 32-byte key, caches it, and sends it to each
 * other member it can open a QuantumCryptoEngine session with. A participant without the key calls
 * awaitKey, which registers a deferred, sends an encrypted request command to the members and
 * waits. handleKeyRequest answers such requests from the cache, and onKeyReceived stores an
 * incoming key and releases the matching waiter. keyCache and pendingAwaiters are the shared
 * state, and clearKey and clearAll zero the key bytes and cancel the waiters.
 */
package com.cyvofen.govchat.security.protocol

import android.util.Base64
import android.util.Log
import app.messaging.WebSocketManager2
import app.security2.SessionManager
import app.chat.store.SecureDatabase
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.toMap
import app.storage.CloseHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Gestion des cles E2EE par session d'appel de groupe.
 *
 * Cycle de vie :
 * 1. L'initiateur appelle [distributeKey].
 * 2. La cle est stockee en memoire + envoyee chiffree en 1:1
 *    a chaque membre via un message systeme avec prefix [E2E_CALL_KEY_PREFIX].
 * 3. A la reception, [onKeyReceived] stocke la cle
 *    pour les autres participants.
 * 4. Les deux cotes utilisent [getCachedKey].
 */
object CallE2EEKeyManager {

    private const val TAG = "CallE2EEKey"

    /** Prefixe pour identifier les messages systeme de distribution de cle E2EE. */
    const val E2E_CALL_KEY_PREFIX = "E2E_CALL_KEY:"

    /** Prefixe pour la commande de demande de cle. */
    const val CMD_REQ_E2E_KEY_PREFIX = "CMD_REQ_E2E_KEY:"

    // Format du message : "E2E_CALL_KEY:{roomName}:{base64Key}"

    internal val keyCache = ConcurrentHashMap<String, ByteArray>()

    /** roomName → CompletableDeferred qui bloque en attendant la cle. */
    private val pendingAwaiters = ConcurrentHashMap<String, CompletableDeferred<ByteArray>>()

    /**
     * The timer only starts after requestKeyFromMembers returns, so network time spent sending
     * requests adds to the total wait.
     */
    private const val KEY_AWAIT_TIMEOUT_MS = 5000L

    /**
     * Demande la cle de la room aux membres du groupe avec qui une session existe.
     * Les membres sont lus via l'API, ou en base locale en cas d'echec.
     */
    private suspend fun requestKeyFromMembers(roomName: String, groupId: String) {
        // Runs on the IO dispatcher because of the blocking REST and database calls. The outer
        // catch only logs failures such as a failed engine cast, so awaitKey still waits for its
        // timeout.
        withContext(Dispatchers.IO) {
            try {
                val userId = SessionManager.userId
                val sessionManager = SessionManager.cryptoEngine as QuantumCryptoEngine

                // Falls back to the local "groups" row. A missing database, no row, or a null
                // readGroupInfo result gives an empty list, so no request goes out and awaitKey
                // can only time out.
                val memberList = try {
                    RestClient.api.getGroupMembers(groupId)
                } catch (e: Exception) {
                    Log.w(TAG, "Échec récupération membres, fallback DAO")
                    val db = SecureDatabase.getDatabase()
                    val cursor = db?.query("\"groups\"", null, "group_id=?", arrayOf(groupId), null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) CloseHelper.readGroupInfo(it) else null
                    }?.members ?: emptyList()
                }

                // The command carries only the prefix and the room name, for example
                // "CMD_REQ_E2E_KEY:room42".
                val requestCmd = "$CMD_REQ_E2E_KEY_PREFIX$roomName"

                for (memberId in memberList) {
                    if (memberId == userId) continue
                    try {
                        // Unlike distributeKey, this does not fetch a key bundle, so members
                        // without an existing session are skipped.
                        if (!sessionManager.hasSession(memberId)) continue

                        val cmdBytes = requestCmd.toByteArray(Charsets.UTF_8)
                        // A null ciphertext skips the member without logging.
                        val encryptedPayload = sessionManager.encrypt(memberId, cmdBytes)
                            ?: continue

                        val msgId = UUID.randomUUID().toString()
                        val encryptedB64 = Base64.encodeToString(encryptedPayload, Base64.NO_WRAP)

                        WebSocketManager2.sendSystemMessage(memberId, encryptedB64, msgId)
                        cmdBytes.fill(0)
                    } catch (e: Exception) {
                        Log.w(TAG, "Échec demande clé à ${memberId.take(8)}: ${e.message}")
                    }
                }
                Log.d(TAG, "CMD_REQ_E2E_KEY envoyé pour ${roomName.take(12)}")
            } catch (e: Exception) {
                Log.e(TAG, "Échec envoi CMD_REQ_E2E_KEY", e)
            }
        }
    }

    /**
     * Returns the cached array straight away, or else the key delivered through onKeyReceived, or
     * null after the timeout.
     */
    suspend fun awaitKey(roomName: String, groupId: String): ByteArray? {
        val cached = keyCache[roomName]
        if (cached != null) return cached

        Log.d(TAG, "Attente clé E2EE pour ${roomName.take(12)} (timeout ${KEY_AWAIT_TIMEOUT_MS}ms)")
        val deferred = CompletableDeferred<ByteArray>()
        // The waiter is registered before the request is sent, so a fast reply finds it. A later
        // call for the same room overwrites this entry, and onKeyReceived completes only the entry
        // present at that moment.
        pendingAwaiters[roomName] = deferred

        requestKeyFromMembers(roomName, groupId)

        // If clearKey or clearAll cancels the deferred during the wait, await throws the
        // cancellation instead of returning null.
        val key = withTimeoutOrNull(KEY_AWAIT_TIMEOUT_MS) { deferred.await() }
        if (key == null) {
            // After a timeout the entry is dropped, so a late key is only cached.
            pendingAwaiters.remove(roomName)
            Log.w(TAG, "Timeout attente clé E2EE pour ${roomName.take(12)}")
        }
        return key
    }

    fun clearAll() {
        // The cache holds the same arrays that getCachedKey and awaitKey returned, so callers
        // still holding a key see it zeroed.
        keyCache.values.forEach { it.fill(0) }
        keyCache.clear()
        pendingAwaiters.values.forEach { it.cancel() }
        pendingAwaiters.clear()
    }

    /**
     * Supprime la cle d'une room.
     */
    fun clearKey(roomName: String) {
        keyCache.remove(roomName)?.fill(0)
        pendingAwaiters.remove(roomName)?.cancel()
        Log.d(TAG, "Clé E2EE effacée pour ${roomName.take(12)}")
    }

    /**
     * Returns the new key even when no member received it. Returns null only when setup fails
     * before or around the loop.
     */
    suspend fun distributeKey(
        roomName: String,
        memberIds: List<String>
    ): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val userId = SessionManager.userId
            val sessionManager = SessionManager.cryptoEngine as QuantumCryptoEngine

            val key = ByteArray(32)
            java.security.SecureRandom().nextBytes(key)

            // The key is cached before sending, so handleKeyRequest can already answer requests
            // during the loop. It replaces any earlier key for the room.
            keyCache[roomName] = key
            Log.i(TAG, "Clé E2EE générée pour room ${roomName.take(12)}")

            val keyBase64 = Base64.encodeToString(key, Base64.NO_WRAP)
            // For example "E2E_CALL_KEY:room42:" followed by the 44-character Base64 form of the
            // 32 bytes.
            val payloadText = "$E2E_CALL_KEY_PREFIX$roomName:$keyBase64"

            val recipients = memberIds.filter { it != userId }
            var sent = 0

            for (memberId in recipients) {
                try {
                    // When no session exists, one is built from the member's fetched key bundle.
                    // If that fails, the member is skipped.
                    if (!sessionManager.hasSession(memberId)) {
                        try {
                            val bundle = RestClient.api.fetchKeys(memberId)
                            sessionManager.processRemoteBundle(memberId, bundle.toMap())
                        } catch (e: Exception) {
                            Log.w(TAG, "Pas de session avec ${memberId.take(8)}: ${e.message}")
                            continue
                        }
                    }

                    val payloadBytes = payloadText.toByteArray(Charsets.UTF_8)
                    val encryptedPayload = sessionManager.encrypt(memberId, payloadBytes)
                    // A null ciphertext means nothing is sent and the member is not counted.
                    if (encryptedPayload != null) {
                        val msgId = UUID.randomUUID().toString()
                        val b64 = Base64.encodeToString(encryptedPayload, Base64.NO_WRAP)
                        WebSocketManager2.sendSystemMessage(memberId, b64, msgId)
                        sent++
                        Log.d(TAG, "Clé envoyée à ${memberId.take(8)}")
                        payloadBytes.fill(0)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Échec envoi clé à ${memberId.take(8)}", e)
                }
            }

            // For example "3/4" when one of four other members had no session.
            Log.i(TAG, "Clé distribuée à $sent/${recipients.size} membres")
            key
        } catch (e: Exception) {
            Log.e(TAG, "Échec génération/distribution clé E2EE", e)
            null
        }
    }

    /**
     * Retourne la cle en cache pour une room, ou null.
     */
    fun getCachedKey(roomName: String): ByteArray? = keyCache[roomName]

    /**
     * Gere une demande de cle envoyee par un membre.
     * Si on possede la cle, on la re-distribue.
     */
    suspend fun handleKeyRequest(
        roomName: String,
        requesterId: String
    ) {
        withContext(Dispatchers.IO) {
            // Without a cached key the request is ignored and no reply is sent.
            val key = keyCache[roomName] ?: run {
                Log.d(TAG, "Demande de clé reçue pour ${roomName.take(12)} mais clé absente")
                return@withContext
            }

            val userId = SessionManager.userId
            // Drops requests that carry the local user's own id.
            if (requesterId == userId) return@withContext

            val sessionManager = SessionManager.cryptoEngine as QuantumCryptoEngine

            try {
                // Session setup has its own catch, so a failed bundle fetch ends handling before
                // any payload is built.
                if (!sessionManager.hasSession(requesterId)) {
                    val bundle = RestClient.api.fetchKeys(requesterId)
                    sessionManager.processRemoteBundle(requesterId, bundle.toMap())
                }
            } catch (e: Exception) {
                Log.e(TAG, "Échec re-distribution clé à ${requesterId.take(8)}", e)
                return@withContext
            }

            try {
                val keyBase64 = Base64.encodeToString(key, Base64.NO_WRAP)
                // Uses the same payload format that distributeKey builds.
                val payloadText = "$E2E_CALL_KEY_PREFIX$roomName:$keyBase64"
                val payloadBytes = payloadText.toByteArray(Charsets.UTF_8)
                val encryptedPayload = sessionManager.encrypt(requesterId, payloadBytes)

                if (encryptedPayload != null) {
                    val msgId = UUID.randomUUID().toString()
                    val b64 = Base64.encodeToString(encryptedPayload, Base64.NO_WRAP)
                    WebSocketManager2.sendSystemMessage(requesterId, b64, msgId)
                    Log.i(TAG, "Clé E2EE re-distribuée à ${requesterId.take(8)} pour ${roomName.take(12)}")
                    payloadBytes.fill(0)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Échec re-distribution clé à ${requesterId.take(8)}", e)
            }
        }
    }

    /**
     * Stocke en cache une cle recue pour une room
     * et debloque une eventuelle attente sur cette room.
     */
    fun onKeyReceived(roomName: String, keyBytes: ByteArray) {
        // Overwrites any existing key for the room and stores the given array itself, so clearKey
        // later zeroes the caller's array.
        keyCache[roomName] = keyBytes
        Log.i(TAG, "Clé E2EE reçue pour room ${roomName.take(12)}")

        // The entry is removed before it is completed, so each waiter is released once. When no
        // one is waiting, the key is only cached.
        pendingAwaiters.remove(roomName)?.complete(keyBytes)
    }

}
