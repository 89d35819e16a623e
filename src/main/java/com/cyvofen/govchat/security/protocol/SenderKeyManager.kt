package com.cyvofen.govchat.security.protocol

import android.util.Base64
import android.util.Log
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.toMap
import app.chat.store.SecureDatabase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.storage.CloseHelper
import app.messaging.WebSocketManager2
import app.security2.SessionManager

/**
 * Gere la distribution et la rotation des Sender Keys pour les groupes.
 *
 * Toutes les operations critiques (rotation, ajout/suppression membre, ensureKeyDistributed)
 * sont protegees par un SEUL mutex partage (keyMutex).
 *
 * markKeyDistributed n'est appele QUE pour les destinataires effectifs (apres sendSystemMessage OK),
 * afin que le self-healing puisse renvoyer la cle plus tard.
 *
 * Le finally ne retire la cle anti-doublon que pour le membre courant.
 */
object SenderKeyManager {

    private const val TAG = "SenderKeyManager"

    /** Prefixe pour distinguer les messages de distribution de cle. */
    const val SKD_PREFIX = "SKD:"

    /**
     * SEUL mutex pour TOUTES les operations de gestion de cles.
     */
    private val keyMutex = Mutex()

    /** Set des distributions de cle en cours (anti-doublon d'envoi). */
    private val pendingDistributions = mutableSetOf<String>()

    // =========================================================================
    //  DISTRIBUTION
    // =========================================================================

    /**
     * Auto-distribute the current sender key to ALL members of a group.
     *
     * Schedule:
     *   1. Resolve group members.
     *   2. For each member: skip self / skip if pending.
     *   3. Verify Signal session exists (establish if needed).
     *   4. Encrypt the distribution message via cryptoEngine.encrypt().
     *   5. Send via WebSocket.
     *   6. Mark key as distributed in SQL.
     *
     * @return true s'il n'y a aucun autre membre ou si la distribution a atteint au moins 1 membre
     */
    private suspend fun distributeKeyToAllMembers(groupId: String, forceNewKey: Boolean): Boolean {
        val selfId = SessionManager.userId
        // The member list from fetchGroupMembers may include the local user, so self is removed
        // before the emptiness check.
        val members = fetchGroupMembers(groupId).filter { it != selfId }

        // With no recipients, a local sender key is still created. A later ensureKeyDistributed
        // then finds one and does not try a full distribution again.
        if (members.isEmpty()) {
            // Pas d'autres membres : s'assurer que la cle locale existe
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
            if (!crypto.hasSenderKey(groupId, selfId)) {
                crypto.createDistributionMessage(groupId, selfId)
            }
            return true
        }

        // Assurer que la version est initialisee
        var version = SignalStoreDAO.getSenderKeyVersion(groupId)
        // Version 0 means no key state exists yet. After init the version is assumed to be 1
        // without reading it back.
        if (version == 0) {
            SignalStoreDAO.initSenderKeyState(groupId)
            version = 1
        }

        return distributeKeyToMembers(groupId, members, version)
    }

    /**
     * Distribute the sender key to a specific list of members.
     *
     * @return true si la liste est vide ou si au moins un membre a recu la cle
     */
    private suspend fun distributeKeyToMembers(
        groupId: String,
        memberIds: List<String>,
        keyVersion: Int,
    ): Boolean {
        if (memberIds.isEmpty()) return true

        val selfId = SessionManager.userId
        val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
        // One distribution message is built before the loop, and every member receives the same
        // bytes.
        val keyBytes = crypto.createDistributionMessage(groupId, selfId)
        // Format is "SKD:<groupId>:<base64>". NO_WRAP keeps the base64 on one line, so the whole
        // payload is a single token after the second colon.
        val qualifiedPayload = "${SKD_PREFIX}${groupId}:${Base64.encodeToString(keyBytes, Base64.NO_WRAP)}"
        var successCount = 0

        for (memberId in memberIds) {
            // Callers such as resendKeyToMember may pass the local user, so self is filtered again
            // here.
            if (memberId == selfId) continue

            // The version is part of the key, so an in-flight send of an older version never
            // blocks a newer one. Example: "g1|u2|3" and "g1|u2|4" are distinct.
            val distKey = "${groupId}|${memberId}|$keyVersion"
            if (pendingDistributions.contains(distKey)) continue

            try {
                pendingDistributions.add(distKey)

                // ── Session Signal ──────────────────────────────────
                if (!crypto.hasSession(memberId)) {
                    try {
                        val resp = RestClient.api.fetchKeys(memberId)
                        crypto.processRemoteBundle(memberId, resp.toMap())
                    } catch (e: Exception) {
                        // Only an 8-character prefix of the member ID is logged.
                        Log.w(TAG, "Failed to establish session with ${memberId.take(8)}: ${e.message}")
                        // This skips the member without marking it, so it stays unreached for a
                        // later retry.
                        continue
                    }
                }

                // ── Chiffrement Signal ──────────────────────────────
                val payloadBytes = qualifiedPayload.toByteArray(Charsets.UTF_8)
                // A null ciphertext skips this member the same way, with nothing marked.
                val encrypted = crypto.encrypt(memberId, payloadBytes) ?: continue

                val msgId = UUID.randomUUID().toString()
                val b64 = Base64.encodeToString(encrypted, Base64.NO_WRAP)

                // ── Envoi WS ───────────────────────────────────────
                val ok = WebSocketManager2.sendSystemMessage(memberId, b64, msgId)
                if (ok) {
                    // A member is marked only after a confirmed send. Failed or skipped members
                    // stay unreached and can be retried later by ensureKeyDistributed or
                    // resendKeyToMember.
                    SignalStoreDAO.markKeyDistributed(groupId, memberId, keyVersion)
                    successCount++
                } else {
                    Log.w(TAG, "\u00c9chec envoi cl\u00e9 \u00e0 ${memberId.take(8)} (WS non pr\u00eat)")
                }

                payloadBytes.fill(0)

            } catch (e: Exception) {
                Log.e(TAG, "Failed to distribute key to ${memberId.take(8)}", e)
            } finally {
                // Kotlin runs this finally even on the continue statements above, so the
                // anti-duplicate entry is always released. Only this member's entry is removed;
                // entries held by other in-flight calls stay.
                pendingDistributions.remove(distKey) // uniquement ce membre
            }
        }

        Log.i(TAG, "Distributed key v$keyVersion to ${successCount}/${memberIds.size} members for group ${groupId.take(8)}")
        // Partial success counts as success. Example: 1 of 3 members reached returns true; 0 of 3
        // returns false.
        return successCount > 0
    }

    // =========================================================================
    //  MEMBRES DU GROUPE
    // =========================================================================

    /**
     * Fetch group member IDs from the backend API, falling back to local cache.
     */
    private suspend fun fetchGroupMembers(groupId: String): List<String> {
        try {
            // The backend list wins. Any failure falls back to the locally stored group row.
            return RestClient.api.getGroupMembers(groupId)
        } catch (e: Exception) { }

        val db = SecureDatabase.getDatabase()
        val gInfo = db?.query(
            "\"groups\"", null,
            "group_id=?", arrayOf(groupId),
            null, null, null,
        )?.use { c ->
            if (c.moveToFirst()) CloseHelper.readGroupInfo(c) else null
        }
        // The result is an empty list when there is no database, no row, or no members.
        return gInfo?.members ?: emptyList()
    }

    // =========================================================================
    //  ROTATION
    // =========================================================================

    /**
     * Interne : rotation + distribution (PAS de lock, appele uniquement sous keyMutex ou apres acquisition).
     */
    private suspend fun rotateAndDistributeInternal(groupId: String): Boolean {
        // kotlinx Mutex is not reentrant. Calling the public rotateAndDistribute from code that
        // already holds keyMutex would suspend forever, so locked callers use this method instead.
        try {
            val selfId = SessionManager.userId
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine

            Log.i(TAG, "Rotating Sender Key for group ${groupId.take(8)}...")

            // Supprimer l'ancienne cle
            crypto.deleteSenderKey(groupId, selfId)

            // Incrementer la version
            val version = SignalStoreDAO.incrementSenderKeyVersion(groupId)
            SignalStoreDAO.clearDistributionRecords(groupId)

            // Distribuer la nouvelle cle
            val ok = distributeKeyToAllMembers(groupId, forceNewKey = true)

            if (ok) {
                Log.i(TAG, "Key rotation complete for group ${groupId.take(8)}, new version: $version")
            } else {
                Log.e(TAG, "Key rotation FAILED for group ${groupId.take(8)}")
            }
            return ok

        } catch (e: Exception) {
            Log.e(TAG, "Error rotating key for group $groupId", e)
            return false
        }
    }

    /**
     * Effacer TOUTES les donnees de cle pour un groupe.
     */
    fun clearGroupKeys(groupId: String) {
        try {
            // groupId must parse as a UUID. If it does not, the exception skips both deletions and
            // is only logged.
            val uuid = UUID.fromString(groupId)
            SignalStoreDAO.deleteAllSenderKeysForGroup(uuid)
            SignalStoreDAO.clearDistributionRecords(groupId)
            Log.i(TAG, "Cleared all key data for group ${groupId.take(8)}")
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing group keys", e)
        }
    }

    // =========================================================================
    //  PUBLIC API (mutex-safe)
    // =========================================================================

    /**
     * S'assure que la cle courante est distribuee a tous les membres, sous keyMutex.
     */
    suspend fun ensureKeyDistributed(groupId: String): Boolean = withContext(Dispatchers.IO) {
        // The switch to the IO dispatcher happens before the lock, so blocking database and
        // network calls run off the caller's thread.
        keyMutex.withLock {
            try {
                val selfId = SessionManager.userId
                val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
                val version = SignalStoreDAO.getSenderKeyVersion(groupId)

                // With no version or no local key, every member gets a full distribution instead
                // of a partial one.
                if (version == 0 || !crypto.hasSenderKey(groupId, selfId)) {
                    return@withLock distributeKeyToAllMembers(groupId, forceNewKey = true)
                }

                val members = fetchGroupMembers(groupId)
                // Only members without a record for the current version are targeted. Self is
                // dropped because the fetched list is not filtered.
                val unreached = SignalStoreDAO.getMembersNeedingKey(groupId, members, version)
                    .filter { it != selfId }

                if (unreached.isNotEmpty()) {
                    return@withLock distributeKeyToMembers(groupId, unreached, version)
                }

                return@withLock true
            } catch (e: Exception) {
                Log.e(TAG, "Error ensuring key distribution for group $groupId", e)
                return@withLock false
            }
        }
    }

    /**
     * Verifie si un membre a recu la cle actuelle.
     * Lecture seule (pas de mutex necessaire).
     */
    fun hasMemberReceivedCurrentKey(groupId: String, memberId: String): Boolean {
        val version = SignalStoreDAO.getSenderKeyVersion(groupId)
        // Version 0 means no key state exists yet, so nobody can have received the current key.
        if (version == 0) return false
        return !SignalStoreDAO.getMembersNeedingKey(groupId, listOf(memberId), version).contains(memberId)
    }

    /**
     * Appele quand un membre est supprime du groupe -> ROTATION OBLIGATOIRE.
     */
    suspend fun onMemberRemoved(groupId: String, removedMemberId: String): Boolean = withContext(Dispatchers.IO) {
        keyMutex.withLock {
            try {
                Log.i(TAG, "Member removed from group ${groupId.take(8)}: ${removedMemberId.take(8)} - ROTATING KEY")
                // The removed member's record is dropped first. Rotation then sends a fresh key to
                // whoever is listed as a member at that point.
                SignalStoreDAO.removeDistributionRecord(groupId, removedMemberId)
                rotateAndDistributeInternal(groupId)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling member removal", e)
                false
            }
        }
    }

    /**
     * Appele quand des nouveaux membres rejoignent -> DISTRIBUER la cle existante.
     */
    suspend fun onMembersAdded(groupId: String, newMemberIds: List<String>): Boolean = withContext(Dispatchers.IO) {
        keyMutex.withLock {
            try {
                val selfId = SessionManager.userId
                val membersToDistribute = newMemberIds.filter { it != selfId }
                // If only self was added, this returns true without touching any key state.
                if (membersToDistribute.isEmpty()) return@withLock true

                Log.i(TAG, "${membersToDistribute.size} members added to group ${groupId.take(8)}")

                var version = SignalStoreDAO.getSenderKeyVersion(groupId)
                // This mirrors the initialisation in distributeKeyToAllMembers, so added members
                // get version 1 when none existed.
                if (version == 0) {
                    SignalStoreDAO.initSenderKeyState(groupId)
                    version = 1
                }

                val ok = distributeKeyToMembers(groupId, membersToDistribute, version)
                if (ok) {
                    Log.i(TAG, "Sender Key v$version distributed to ${membersToDistribute.size} new members")
                }
                ok
            } catch (e: Exception) {
                Log.e(TAG, "Error handling members addition", e)
                false
            }
        }
    }

    // =========================================================================
    //  RECEPTION DE CLE
    // =========================================================================

    /**
     * Traite un SenderKeyDistributionMessage recu.
     */
    fun processReceivedKey(groupId: String, senderId: String, distributionMessageBytes: ByteArray) {
        try {
            val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
            // Failures are logged and swallowed, so the caller gets no signal that the key was
            // rejected.
            crypto.processDistributionMessage(groupId, senderId, distributionMessageBytes)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to process received Sender Key", e)
        }
    }

    // =========================================================================
    //  SELF-HEALING
    // =========================================================================

    /**
     * Renvoyer notre cle a un membre.
     * Si le membre n'a JAMAIS recu notre cle actuelle,
     * on ROTATE (nouvelle cle) + redistribution a tout le groupe.
     */
    suspend fun resendKeyToMember(groupId: String, memberId: String) {
        withContext(Dispatchers.IO) {
            keyMutex.withLock {
                try {
                    val selfId = SessionManager.userId
                    val crypto = SessionManager.cryptoEngine as QuantumCryptoEngine
                    val version = SignalStoreDAO.getSenderKeyVersion(groupId)

                    if (version == 0 || !crypto.hasSenderKey(groupId, selfId)) {
                        Log.w(TAG, "Impossible de renvoyer la cl\u00e9 : je ne l'ai pas moi-m\u00eame.")
                        return@withLock
                    }

                    val unreached = SignalStoreDAO.getMembersNeedingKey(groupId, listOf(memberId), version)
                    // A member with no record for the current version triggers a full rotation for
                    // the group. Otherwise only that member gets the same version again.
                    if (unreached.contains(memberId)) {
                        Log.i(TAG, "Self-healing: ${memberId.take(8)} n'a jamais re\u00e7u notre cl\u00e9 \u2192 ROTATION n\u00e9cessaire")
                        rotateAndDistributeInternal(groupId)
                    } else {
                        distributeKeyToMembers(groupId, listOf(memberId), version)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Erreur lors du self-healing", e)
                }
            }
        }
    }

    // =========================================================================
    //  API PUBLIQUE (mutex-safe)
    // =========================================================================

    /**
     * Rotation + distribution avec acquisition propre du mutex.
     */
    suspend fun rotateAndDistribute(groupId: String): Boolean = withContext(Dispatchers.IO) {
        keyMutex.withLock {
            // The lock is taken here, so this must not be called while keyMutex is already held.
            rotateAndDistributeInternal(groupId)
        }
    }
}
