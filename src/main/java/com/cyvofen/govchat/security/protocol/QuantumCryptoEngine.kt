/*
 * Provides the app's end-to-end message encryption on top of libsignal, as one process-wide object
 * that holds a single InMemorySignalProtocolStore. init() must run first: it either restores the
 * identity, the signed prekey, the Kyber prekey, the sessions and the one-time prekeys through
 * SignalStoreDAO, or generates and saves fresh ones. Peer sessions are built from a bundle map,
 * and encrypt/decrypt then go through SessionCipher, writing the changed session record back after
 * each use. sessionAddresses links a user id to the address used for that peer. Group messages use
 * sender keys, with this object serving as the SenderKeyStore backed by SignalStoreDAO.
 */
package com.cyvofen.govchat.security.protocol

import android.util.Base64
import android.util.Log
import com.cyvofen.govchat.data.remote.model.PublicKeysBundle
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.UntrustedIdentityException
import org.signal.libsignal.protocol.ecc.ECKeyPair
import org.signal.libsignal.protocol.ecc.ECPublicKey
import org.signal.libsignal.protocol.groups.GroupCipher
import org.signal.libsignal.protocol.groups.GroupSessionBuilder
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord
import org.signal.libsignal.protocol.groups.state.SenderKeyStore
import org.signal.libsignal.protocol.kem.KEMKeyPair
import org.signal.libsignal.protocol.kem.KEMKeyType
import org.signal.libsignal.protocol.kem.KEMPublicKey
import org.signal.libsignal.protocol.message.PreKeySignalMessage
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage
import org.signal.libsignal.protocol.message.SignalMessage
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SessionRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore
import org.signal.libsignal.protocol.util.KeyHelper

object QuantumCryptoEngine : ICryptoEngine, SenderKeyStore {
    private val TAG = "QuantumCryptoEngine"
    
    /**
     * Set only by generateKeys or restoreIdentity; getMyPublicKeys, hasSession and deleteSession
     * check ::store.isInitialized before use, and decrypt checks the isInitialized flag instead.
     */
    private lateinit var store: InMemorySignalProtocolStore
    
    /**
     * Filled by restoreSessions, processRemoteBundleInternal, hasSession and decrypt, and cleared
     * per user by deleteSession; encrypt returns null for any recipient missing here.
     */
    private val sessionAddresses = mutableMapOf<String, SignalProtocolAddress>()
    private val secureRandom = SecureRandom()
    
    /**
     * The single signed prekey and the single Kyber prekey are always stored under these fixed
     * ids, both on generation and on restore, and getMyPublicKeys loads them by the same ids.
     */
    private val SIGNED_PREKEY_ID = 31337
    private val KYBER_PREKEY_ID = 101
    
    /**
     * Reads the first four bytes as a big-endian Int and throws BufferUnderflowException if fewer
     * are given. It is the inverse of intToBytes: 1234 becomes 00 00 04 D2 and reads back as 1234.
     */
    private fun bytesToInt(b: ByteArray): Int {
        return ByteBuffer.wrap(b).getInt()
    }
    
    private fun intToBytes(i: Int): ByteArray {
        return ByteBuffer.allocate(4).putInt(i).array()
    }
    
    /**
     * Set to true only after restore or generation succeeds, so a failed init() leaves it false
     * and a later call tries again.
     */
    private val isInitialized = AtomicBoolean(false)
    
    @Synchronized
    override fun init() {
        // Together with @Synchronized, this makes repeated or concurrent calls a no-op once keys
        // exist, so two threads never both generate an identity.
        if (isInitialized.get()) return
        
        try {
            // The "identity" entry alone decides the path; restoreIdentity then also needs
            // "regId", "signedPreKey" and "kyberPreKey", and any missing one throws, which is
            // rethrown below as RuntimeException.
            if (SignalStoreDAO.exists("identity")) {
                restoreIdentity()
            } else {
                generateKeys()
            }
            isInitialized.set(true)
            Log.i(TAG, "Moteur cryptographique initialise avec succes")
        } catch (e: Exception) {
            Log.e(TAG, "Erreur fatale lors de l'initialisation crypto", e)
            throw RuntimeException("Initialisation du moteur cryptographique echouee", e)
        }
    }
    
    private fun generateKeys() {
        val identity = IdentityKeyPair.generate()
        val regId = KeyHelper.generateRegistrationId(false)
        
        store = InMemorySignalProtocolStore(identity, regId)
        
        val signedPreKeyPair = ECKeyPair.generate()
        // The signed prekey's public key is signed with the identity private key, so a peer
        // processing this device's bundle can check it belongs to this identity.
        val signedPreKeySig = identity.privateKey.calculateSignature(signedPreKeyPair.publicKey.serialize())
        val signedPreKeyRecord = SignedPreKeyRecord(SIGNED_PREKEY_ID, System.currentTimeMillis(), signedPreKeyPair, signedPreKeySig)
        store.storeSignedPreKey(SIGNED_PREKEY_ID, signedPreKeyRecord)
        
        // A Kyber-1024 KEM key, signed the same way, is added so bundles carry the post-quantum
        // prekey that PreKeyBundle expects.
        val kyberPreKeyPair = KEMKeyPair.generate(KEMKeyType.KYBER_1024)
        val kyberPreKeySig = identity.privateKey.calculateSignature(kyberPreKeyPair.publicKey.serialize())
        val kyberPreKeyRecord = KyberPreKeyRecord(KYBER_PREKEY_ID, System.currentTimeMillis(), kyberPreKeyPair, kyberPreKeySig)
        store.storeKyberPreKey(KYBER_PREKEY_ID, kyberPreKeyRecord)
        
        // Persist the generated keys
        SignalStoreDAO.save("identity", identity.serialize())
        // Stored as four big-endian bytes; restoreIdentity reads it back with bytesToInt.
        SignalStoreDAO.save("regId", intToBytes(regId))
        SignalStoreDAO.save("signedPreKey", signedPreKeyRecord.serialize())
        SignalStoreDAO.save("kyberPreKey", kyberPreKeyRecord.serialize())
    }
    
    private fun restoreIdentity() {
        val identity = IdentityKeyPair(SignalStoreDAO.load("identity")!!)
        val regId = bytesToInt(SignalStoreDAO.load("regId")!!)
        
        store = InMemorySignalProtocolStore(identity, regId)
        
        val signedData = SignalStoreDAO.load("signedPreKey") ?: throw IllegalStateException("signedPreKey manquante dans le stockage")
        val signedPreKey = SignedPreKeyRecord(signedData)
        store.storeSignedPreKey(SIGNED_PREKEY_ID, signedPreKey)
        
        val kyberData = SignalStoreDAO.load("kyberPreKey") ?: throw IllegalStateException("kyberPreKey manquante dans le stockage")
        val kyberPreKey = KyberPreKeyRecord(kyberData)
        store.storeKyberPreKey(KYBER_PREKEY_ID, kyberPreKey)
        
        // Sessions and one-time prekeys are restored entry by entry, each in its own try block, so
        // one unreadable record is logged and skipped without failing init().
        restoreSessions()
        restorePreKeys()
    }
    
    private fun restorePreKeys() {
        val allPreKeys = SignalStoreDAO.getAllPreKeys()
        for ((key, data) in allPreKeys) {
            try {
                // A key such as "preKey_42" gives id 42; a suffix that is not an integer yields
                // null and the entry is skipped without a log.
                val idStr = key.removePrefix("preKey_")
                val preKeyId = idStr.toIntOrNull()
                if (preKeyId != null) {
                    store.storePreKey(preKeyId, PreKeyRecord(data))
                }
            } catch (e: Exception) {
                Log.w(TAG, "Echec restauration PreKey: $key", e)
            }
        }
    }
    
    private fun restoreSessions() {
        val allSessions = SignalStoreDAO.getAllSessions()
        for ((key, data) in allSessions) {
            try {
                // For "session_u1_2" the remainder "u1_2" splits into ["u1", "2"], giving address
                // (u1, 2); a non-numeric device part falls back to device 1, and a remainder
                // without "_" is skipped.
                if (key.startsWith("session_", false)) {
                    val remainder = key.removePrefix("session_")
                    val parts = remainder.split("_")
                    if (parts.size >= 2) {
                        val name = parts[0]
                        val deviceId = parts[1].toIntOrNull() ?: 1
                        val addr = SignalProtocolAddress(name, deviceId)
                        val record = SessionRecord(data)
                        store.storeSession(addr, record)
                        // Saving the remote identity from the record lets later SessionBuilder and
                        // SessionCipher checks treat that peer's key as already known.
                        record.remoteIdentityKey?.let { store.saveIdentity(addr, it) }
                        // When several records share a name, the one read last decides which
                        // address the name maps to.
                        sessionAddresses[name] = addr
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "Echec restauration session: $key", e)
            }
        }
    }
    
    /**
     * Parse a PreKeyBundle from a Map, accepting any Number type for integer fields.
     */
    private fun parseBundle(d: Map<String, Any>): org.signal.libsignal.protocol.state.PreKeyBundle {
        // Helper: extract an int from potentially Long, Int, or other Number
        fun getInt(key: String): Int {
            // Accepting any Number lets JSON-decoded values such as Long or Double work; toInt()
            // truncates, so 5.0 becomes 5. A missing key or wrong type throws, which
            // processRemoteBundleInternal turns into false.
            val v = d[key] as? Number ?: throw IllegalArgumentException("Cle manquante ou invalide: $key")
            return v.toInt()
        }
        // Helper: extract bytes from Base64 string
        fun getBytes(key: String): ByteArray {
            // Values must be Base64 without line wrapping, the same form b64 produces; malformed
            // text makes decode throw IllegalArgumentException.
            val v = d[key] as? String ?: throw IllegalArgumentException("Cle manquante ou invalide: $key")
            return Base64.decode(v, Base64.NO_WRAP)
        }
        
        // Arguments follow the PreKeyBundle constructor order: registration id, device id,
        // one-time prekey, signed prekey with signature, identity key, then Kyber prekey with
        // signature.
        return org.signal.libsignal.protocol.state.PreKeyBundle(
            getInt("registrationId"),
            getInt("deviceId"),
            getInt("preKeyId"),
            ECPublicKey(getBytes("preKeyPublic")),
            getInt("signedPreKeyId"),
            ECPublicKey(getBytes("signedPreKeyPublic")),
            getBytes("signedPreKeySignature"),
            IdentityKey(getBytes("identityKey"), 0),
            getInt("kyberPreKeyId"),
            KEMPublicKey(getBytes("kyberPreKeyPublic")),
            getBytes("kyberPreKeySignature")
        )
    }
    
    /**
     * Returns null before init. Each call creates, stores and persists a new one-time prekey, so
     * every published bundle offers a different one while the signed, Kyber and identity parts
     * stay the same.
     */
    override fun getMyPublicKeys(): PublicKeysBundle? {
        if (!::store.isInitialized) return null
        
        // nextInt(16777215) gives an id from 0 to 16777214.
        val randomId = secureRandom.nextInt(16777215)
        val preKey = ECKeyPair.generate()
        val preKeyRecord = PreKeyRecord(randomId, preKey)
        store.storePreKey(randomId, preKeyRecord)
        // Persist the one-time prekey (deleted once consumed in decrypt)
        SignalStoreDAO.save("preKey_$randomId", preKeyRecord.serialize())

        val identityPub = store.getIdentityKeyPair().getPublicKey()
        val signedPre = store.loadSignedPreKey(SIGNED_PREKEY_ID)
        val kyberPre = store.loadKyberPreKey(KYBER_PREKEY_ID)
        val regId = store.getLocalRegistrationId()
        
        // All keys are Base64 NO_WRAP, matching what getBytes in parseBundle decodes; deviceId is
        // always 1.
        return PublicKeysBundle(
            registrationId = regId,
            deviceId = 1, // Single device
            preKeyId = randomId,
            preKeyPublic = b64(preKey.publicKey.serialize()),
            signedPreKeyId = signedPre.id,
            signedPreKeyPublic = b64(signedPre.keyPair.publicKey.serialize()),
            signedPreKeySignature = b64(signedPre.signature),
            identityKey = b64(identityPub.serialize()),
            kyberPreKeyId = kyberPre.id,
            kyberPreKeyPublic = b64(kyberPre.keyPair.publicKey.serialize()),
            kyberPreKeySignature = b64(kyberPre.signature)
        )
    }
    
    /**
     * NO_WRAP keeps the output on one line with no trailing newline.
     */
    fun b64(b: ByteArray): String {
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }
    
    override fun processRemoteBundle(targetId: String, bundleMap: Map<String, Any>): Boolean {
        return processRemoteBundleInternal(targetId, bundleMap, trustNewIdentity = false)
    }

    /**
     * Traite un bundle distant de confiance (ex: lors d'un IDENTITY_RESET).
     *
     * À utiliser lorsqu'on RE-RÉCUPÈRE le bundle juste après avoir détecté un changement,
     * afin d'accepter la nouvelle clé d'identité sans tomber dans une boucle UntrustedIdentity.
     *
     * @param targetId       ID de l'utilisateur cible
     * @param bundleMap      Bundle frais
     * @return true si la session est établie avec succès
     */
    fun processRemoteBundleTrusted(targetId: String, bundleMap: Map<String, Any>): Boolean {
        return processRemoteBundleInternal(targetId, bundleMap, trustNewIdentity = true)
    }

    /**
     * Never throws: any parse or session error is logged and reported as false. The session is
     * built with the device id taken from the bundle, not from any existing mapping.
     */
    private fun processRemoteBundleInternal(
        targetId: String,
        bundleMap: Map<String, Any>,
        trustNewIdentity: Boolean
    ): Boolean {
        return try {
            val bundle = parseBundle(bundleMap)
            
            val recipientAddress = SignalProtocolAddress(targetId, bundle.deviceId)
            val builder = SessionBuilder(store, recipientAddress)
            try {
                builder.process(bundle)
            } catch (e: UntrustedIdentityException) {
                // Both branches go on to accept the new identity key; the flag only changes the
                // log text and whether notifySilentIdentityChange is called.
                if (trustNewIdentity) {
                    // Chemin IDENTITY_RESET : le changement est confirmé,
                    // on accepte la nouvelle clé d'identité directement.
                    Log.w(TAG, "IdentityKey changée pour ${targetId.take(8)} (IDENTITY_RESET vérifié)")
                } else {
                    // Chemin bundle ordinaire : la clé a changé sans IDENTITY_RESET.
                    // On ACCEPTE la nouvelle clé d'identité pour préserver la continuité
                    // de la conversation, MAIS on signale le changement de clé.
                    Log.w(TAG, "IdentityKey changée pour ${targetId.take(8)} (IDENTITY_RESET non reçu — acceptation fallback + alerte)")
                    IdentityResetHandler.notifySilentIdentityChange(targetId)
                }
                // The old session is dropped and the new identity saved before retrying, so the
                // second process call no longer sees an unknown identity; if it still fails, the
                // outer catch returns false.
                store.deleteSession(recipientAddress)
                store.saveIdentity(recipientAddress, bundle.identityKey)
                builder.process(bundle)
            }
            
            // The mapping and the persisted record are updated only after a session is built, so a
            // failed bundle leaves the previous state in place.
            sessionAddresses[targetId] = recipientAddress
            persistSession(recipientAddress)
            
            true
        } catch (e: Exception) {
            Log.e(TAG, "Echec traitement bundle pour $targetId", e)
            false
        }
    }

    /**
     * Supprime la session locale avec l'utilisateur pour forcer un nouvel établissement de session.
     */
    fun deleteSession(userId: String) {
        try {
            // Without a mapping, device 1 is assumed; the DAO key is built from the same address,
            // matching the key persistSession writes. Errors are logged and not rethrown.
            val addr = sessionAddresses.remove(userId) ?: SignalProtocolAddress(userId, 1)
            if (::store.isInitialized) {
                store.deleteSession(addr)
                // Note: on ne supprime PAS l'identité (store.removeIdentity), pour que
                // la prochaine session puisse accepter la nouvelle clé de l'utilisateur.
            }
            SignalStoreDAO.delete("session_${userId}_${addr.deviceId}")
            Log.i(TAG, "Session supprimée pour ${userId.take(8)}...")
        } catch (e: Exception) {
            Log.e(TAG, "Erreur suppression session pour $userId", e)
        }
    }
    
    /**
     * Needs an address already in sessionAddresses, set by a processed bundle, a restore,
     * hasSession or a decrypt; otherwise null is returned.
     */
    override fun encrypt(recipientId: String, message: ByteArray): ByteArray? {
        val addr = sessionAddresses[recipientId] ?: return null
        if (!store.containsSession(addr)) {
            Log.w(TAG, "Pas de session avec $recipientId")
            return null
        }
        
        try {
            val cipher = SessionCipher(store, addr)
            // Each encryption advances the session's sending state, which is why the record is
            // persisted right away; reloading an older copy after a restart would reuse old state.
            val cipherText = cipher.encrypt(message)
            persistSession(addr)
            return cipherText.serialize()
        } catch (e: Exception) {
            Log.e(TAG, "Echec chiffrement pour $recipientId", e)
            return null
        }
    }
    
    /**
     * Checks memory first, then falls back to a persisted record for device 1 only; unlike
     * restoreSessions, this path restores the session record but not the remote identity.
     */
    override fun hasSession(recipientId: String): Boolean {
        // Guard: store peut ne pas être initialisé si init() n'a pas encore été appelé
        if (!::store.isInitialized) return false
        val addr = sessionAddresses[recipientId]
        if (addr != null && store.containsSession(addr)) return true
        
        // Tenter de restaurer depuis le stockage persistant
        val data = SignalStoreDAO.load("session_${recipientId}_1")
        if (data != null) {
            try {
                val restoredAddr = SignalProtocolAddress(recipientId, 1)
                store.storeSession(restoredAddr, SessionRecord(data))
                sessionAddresses[recipientId] = restoredAddr
                return true
            } catch (e: Exception) {
                Log.w(TAG, "Échec restauration session pour ${recipientId}: ${e.message}")
            }
        }
        
        return false
    }
    
    /**
     * Uses the isInitialized flag rather than the store check, so it returns null until init() has
     * fully succeeded. Unknown senders default to device 1.
     */
    override fun decrypt(senderId: String, cipherText: ByteArray): ByteArray? {
        if (!isInitialized.get()) return null
        
        val addr = sessionAddresses[senderId] ?: SignalProtocolAddress(senderId, 1)
        val cipher = SessionCipher(store, addr)
        
        try {
            // A message that parses as PreKeySignalMessage is handled as one; any other input is
            // parsed as SignalMessage, and a parse failure there ends in the catch below with
            // null.
            val plaintext = if (isPreKeyMessage(cipherText)) {
                val preKeyMsg = PreKeySignalMessage(cipherText)
                try {
                    // Once a prekey message decrypts, its one-time prekey id is removed from
                    // persistent storage so it is not restored again on the next start.
                    cipher.decrypt(preKeyMsg).also {
                        // One-time prekey consumed: remove it from storage
                        preKeyMsg.getPreKeyId().ifPresent { id ->
                            SignalStoreDAO.delete("preKey_$id")
                        }
                    }
                } catch (e: UntrustedIdentityException) {
                    // L'expéditeur a une nouvelle IdentityKey (ex: réinstallation sans IDENTITY_RESET).
                    // On supprime l'ancienne session pour forcer une re-établissement propre.
                    Log.w(TAG, "IdentityKey changée pour ${senderId.take(8)} — suppression ancienne session (message courant perdu)")
                    // The session and mapping are removed and the change is reported; the current
                    // message is dropped and null returned.
                    deleteSession(senderId)
                    IdentityResetHandler.notifySilentIdentityChange(senderId)
                    return null
                }
            } else {
                val signalMsg = SignalMessage(cipherText)
                cipher.decrypt(signalMsg)
            }
            
            // Only a successful decryption records the mapping and persists the advanced session
            // state.
            sessionAddresses[senderId] = addr
            persistSession(addr)
            return plaintext
        } catch (e: Exception) {
            Log.e(TAG, "Echec dechiffrement Signal: ${e.message}")
            return null
        }
    }

    /**
     * Parses the whole message just to test its format; any exception means "not a prekey
     * message", and the parsed object is discarded.
     */
    private fun isPreKeyMessage(data: ByteArray): Boolean {
        return try {
            org.signal.libsignal.protocol.message.PreKeySignalMessage(data)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Writes under "session_<name>_<deviceId>", the format restoreSessions parses and
     * deleteSession and hasSession rebuild. Failures are only logged, so callers still return
     * their result.
     */
    private fun persistSession(addr: SignalProtocolAddress) {
        try {
            val rec = store.loadSession(addr)
            SignalStoreDAO.save("session_${addr.name}_${addr.deviceId}", rec.serialize())
        } catch (e: Exception) {
            Log.e(TAG, "Echec persistance session pour ${addr.name}", e)
        }
    }
    
    // --- Signal Groups (Sender Keys / Symmetric Keys) ---
    
    fun createDistributionMessage(groupIdStr: String, myUserId: String): ByteArray {
        val groupUuid = UUID.fromString(groupIdStr)
        val senderAddress = SignalProtocolAddress(myUserId, 1)
        
        val sessionBuilder = GroupSessionBuilder(this)
        val distributionMessage = sessionBuilder.create(senderAddress, groupUuid)
        return distributionMessage.serialize()
    }
    
    /**
     * Stores the sender's key for device 1 through storeSenderKey; failures are only logged, so
     * the caller gets no signal that the key was not stored.
     */
    fun processDistributionMessage(groupIdStr: String, senderId: String, distributionMessageBytes: ByteArray) {
        try {
            val senderAddress = SignalProtocolAddress(senderId, 1)
            val sessionBuilder = GroupSessionBuilder(this)
            val distributionMessage = SenderKeyDistributionMessage(distributionMessageBytes)
            sessionBuilder.process(senderAddress, distributionMessage)
        } catch (e: Exception) {
            Log.e(TAG, "Erreur traitement Sender Key", e)
        }
    }
    
    /**
     * Needs this user's sender key from createDistributionMessage; without it, or with a bad UUID,
     * the error is logged and null returned.
     */
    fun encryptGroup(groupIdStr: String, myUserId: String, plaintext: ByteArray): ByteArray? {
        try {
            val groupUuid = UUID.fromString(groupIdStr)
            val senderAddress = SignalProtocolAddress(myUserId, 1)
            val groupCipher = GroupCipher(this, senderAddress)
            return groupCipher.encrypt(groupUuid, plaintext).serialize()
        } catch (e: Exception) {
            Log.e(TAG, "Erreur chiffrement groupe", e)
            return null
        }
    }
    
    /**
     * No group id is passed: the distribution id is read from the ciphertext itself and used to
     * look up the sender's key through loadSenderKey.
     */
    fun decryptGroup(senderId: String, ciphertext: ByteArray): ByteArray? {
        try {
            val senderAddress = SignalProtocolAddress(senderId, 1)
            val groupCipher = GroupCipher(this, senderAddress)
            return groupCipher.decrypt(ciphertext)
        } catch (e: Exception) {
            Log.e(TAG, "Erreur dechiffrement groupe", e)
            return null
        }
    }
    
    // --- SenderKeyStore Implementation ---
    
    override fun loadSenderKey(sender: SignalProtocolAddress, distributionId: UUID): SenderKeyRecord? {
        return SignalStoreDAO.loadSenderKey(sender, distributionId)
    }
    
    override fun storeSenderKey(sender: SignalProtocolAddress, distributionId: UUID, record: SenderKeyRecord) {
        SignalStoreDAO.saveSenderKey(sender, distributionId, record)
    }
    
    // --- PreKeys & Rekeying ---
    
    override fun generateOneTimePreKeys(count: Int): List<PreKeyRecord> {
        val records = mutableListOf<PreKeyRecord>()
        for (i in 0 until count) {
            val randomId = secureRandom.nextInt(16777215) // 24 bits ids
            val pre = ECKeyPair.generate()
            val record = PreKeyRecord(randomId, pre)
            records.add(record)
        }
        SignalStoreDAO.savePreKeys(records)
        for (r in records) {
            store.storePreKey(r.id, r)
        }
        return records
    }
    
    /**
     * Looks only at persisted storage for this user's own key in the group; an invalid UUID or a
     * storage error returns false.
     */
    fun hasSenderKey(groupIdStr: String, myUserId: String): Boolean {
        try {
            val groupUuid = UUID.fromString(groupIdStr)
            val senderAddress = SignalProtocolAddress(myUserId, 1)
            return SignalStoreDAO.existsSenderKey(senderAddress, groupUuid)
        } catch (e: Exception) {
            Log.e(TAG, "Error checking Sender Key existence", e)
            return false
        }
    }

    /**
     * After deletion, the next createDistributionMessage for this group creates a new sender key
     * that has to be distributed again.
     */
    fun deleteSenderKey(groupIdStr: String, myUserId: String) {
        try {
            val groupUuid = UUID.fromString(groupIdStr)
            val senderAddress = SignalProtocolAddress(myUserId, 1)
            SignalStoreDAO.deleteSenderKey(senderAddress, groupUuid)
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting Sender Key", e)
        }
    }
}
