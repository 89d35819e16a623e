package com.cyvofen.govchat.security.protocol

import android.util.Log
import app.chat.store.ConversationDao
import app.chat.store.InsertResult
import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.messaging.WebSocketManager2
import app.security2.AuthState2
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.toMap
import app.storage.CloseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import wj.StringUtils

/**
 * Gère les SystemEvent de type IDENTITY_RESET.
 *
 * Quand un contact a perdu ses clés :
 * 1. Session Signal existante avec lui invalidée
 * 2. Nouveau PreKeyBundle récupéré depuis le serveur (si pas fourni dans le payload)
 * 3. Nouvelle session processée via [QuantumCryptoEngine.processRemoteBundleTrusted]
 * 4. SenderKeys des groupes concernés redistribués
 *
 * Si la DB n'est pas déverrouillée au moment de l'arrivée,
 * on ATTEND (au plus [WAIT_TIMEOUT_MS]) que l'utilisateur ouvre l'app avant de créer la session.
 */
object IdentityResetHandler {

    private const val TAG = "IdentityReset"
    private const val WAIT_TIMEOUT_MS = 120_000L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _identityResetEvent = MutableSharedFlow<String>(extraBufferCapacity = 10)
    val identityResetEvent: SharedFlow<String> = _identityResetEvent.asSharedFlow()

    /**
     * Traite un IDENTITY_RESET reçu pour [resetUserId].
     *
     * @param resetUserId  ID de l'utilisateur dont l'identité a changé.
     * @param bundleMap    PreKeyBundle inline depuis le payload (peut être null → fetch serveur).
     */
    fun handleReset(
        resetUserId: String,
        bundleMap: Map<String, Any>?,
        msgId: String? = null
    ) {
        scope.launch {
            try {
                // ⚠️ Guard : attendre que l'utilisateur ouvre l'app si la DB est verrouillée.
                if (SessionManager.sessionState.value != AuthState2.FULLY_AUTHENTICATED) {
                    Log.i(TAG, "Crypto pas encore prêt pour ${StringUtils.abbreviate(8, resetUserId)}, attente du déverrouillage...")
                    val unlocked = withTimeoutOrNull(WAIT_TIMEOUT_MS) {
                        SessionManager.sessionState.first { it == AuthState2.FULLY_AUTHENTICATED }
                    }
                    if (unlocked == null) {
                        Log.e(TAG, "Timeout: DB jamais déverrouillée, abandon pour ${StringUtils.abbreviate(8, resetUserId)}")
                        return@launch
                    }
                    Log.i(TAG, "Crypto prêt, traitement IDENTITY_RESET pour ${StringUtils.abbreviate(8, resetUserId)}")
                }

                val crypto = SessionManager.cryptoEngine as? QuantumCryptoEngine ?: run {
                    Log.e(TAG, "CryptoEngine non disponible, skip")
                    return@launch
                }

                val registrationId = (bundleMap?.get("registrationId") as? Number)?.toLong() ?: 0L
                Log.i(TAG, "─── IDENTITY_RESET pour ${StringUtils.abbreviate(8, resetUserId)} (regId=$registrationId) ───")

                // ── ÉTAPE 1 : Supprimer l'ancienne session ─────────────────────────────────
                crypto.deleteSession(resetUserId)

                // ── ÉTAPE 2 : Récupérer le bundle et établir une nouvelle session ──────────
                val bundle = bundleMap ?: fetchBundleFromServer(resetUserId)
                if (bundle != null) {
                    val ok = crypto.processRemoteBundleTrusted(resetUserId, bundle)
                    if (ok) Log.i(TAG, "Nouvelle session établie avec ${StringUtils.abbreviate(8, resetUserId)}")
                    else    Log.e(TAG, "Échec processRemoteBundleTrusted pour ${StringUtils.abbreviate(8, resetUserId)}")
                } else {
                    Log.w(TAG, "Pas de bundle dispo, session sera créée lazily")
                }

                // ── ÉTAPE 3 : Redistribuer les SenderKeys des groupes communs ──────────────
                redistributeGroupKeys(resetUserId)

                Log.i(TAG, "─── IDENTITY_RESET traité pour ${StringUtils.abbreviate(8, resetUserId)} ───")

                // Inject la bulle système dans la conversation (si elle existe localement)
                try {
                    val existing = ConversationDao.getConversationSummary(resetUserId)
                    if (existing != null) {
                        val msgId = "sysreset_${resetUserId}_$registrationId"
                        MessageDao.insertMessage(
                            contactId    = resetUserId,
                            realSenderId  = resetUserId,
                            content      = "SYSTEM:IDENTITY_RESET",
                            isFromMe = false,
                            timestamp  = System.currentTimeMillis(),
                            messageId         = msgId,
                            status     = MessageStatus.DELIVERED
                        )
                        StringUtils.abbreviate(8, resetUserId)
                    } else {
                        StringUtils.abbreviate(8, resetUserId)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Erreur insertion bulle système", e)
                }
                if (msgId != null) WebSocketManager2.sendDeliveryAck(resetUserId, msgId)

                _identityResetEvent.tryEmit(resetUserId)
            } catch (e: Exception) {
                Log.e(TAG, "Erreur IDENTITY_RESET pour $resetUserId", e)
            }
        }
    }

    /**
     * Ré-envoie la clé des SenderKeys qu'on partage avec [resetUserId] dans nos groupes.
     */
    private suspend fun redistributeGroupKeys(resetUserId: String) {
        try {
            val db = SecureDatabase.getDatabase() ?: return
            val allGroups = mutableListOf<GroupInfoDTO>()
            db.query("\"groups\"", null, null, null, null, null, "name ASC").use { cur ->
                while (cur.moveToNext()) allGroups.add(CloseHelper.readGroup(cur))
            }
            var redistributed = 0
            for (group in allGroups) {
                if (CloseHelper.getGroupMemberIds(group.groupId).contains(resetUserId)) {
                    try {
                        // Appel à la méthode supplémentaire qui renvoie uniquement la chaine à l'utilisateur réinstallé
                        SenderKeyManager.resendKeyToMember(group.groupId, resetUserId)
                        redistributed++
                    } catch (e: Exception) {
                        Log.e(TAG, "SenderKey redistrib failed: groupe ${StringUtils.abbreviate(8, group.groupId)}", e)
                    }
                }
            }
            if (redistributed > 0) StringUtils.abbreviate(8, resetUserId)
        } catch (e: Exception) {
            Log.e(TAG, "Erreur redistribution SenderKeys", e)
        }
    }

    private suspend fun fetchBundleFromServer(userId: String): Map<String, Any>? {
        return try {
            RestClient.api.fetchKeys(userId).toMap()
        } catch (e: Exception) {
            Log.e(TAG, "Fetch bundle failed pour ${StringUtils.abbreviate(8, userId)}", e)
            null
        }
    }

    fun notifySilentIdentityChange(targetId: String) {
        scope.launch {
            try {
                if (SessionManager.sessionState.value != AuthState2.FULLY_AUTHENTICATED) return@launch

                // On insère une bulle système pour prévenir visuellement l'utilisateur
                val existing = ConversationDao.getConversationSummary(targetId)
                if (existing != null) {
                    val msgId = "sysreset_silent_$targetId"
                    val result = MessageDao.insertMessage(
                        contactId     = targetId,
                        realSenderId   = targetId,
                        content       = "SYSTEM:IDENTITY_RESET",
                        isFromMe = false,
                        timestamp  = System.currentTimeMillis(),
                        messageId         = msgId,
                        status     = MessageStatus.DELIVERED
                    )
                    if (result == InsertResult.SUCCESS) {
                        Log.w(TAG, "Bulle système insérée pour changement silencieux de clé: ${StringUtils.abbreviate(8, targetId)}")
                    }
                }
                _identityResetEvent.tryEmit(targetId)
            } catch (e: Exception) {
                Log.e(TAG, "Erreur notification changement silencieux pour $targetId", e)
            }
        }
    }
}
