package app.security2

import android.app.Application
import android.content.Context
import app.call.state.NameResolver
import app.chat.store.SecureDatabase
import app.keys.Success
import app.messaging.MessageRepository
import app.messaging.WebSocketManager2
import app.ui.ComposeHelpers
import com.cyvofen.govchat.security.protocol.ICryptoEngine
import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ttl.TtlManager

object SessionManager {

    var userId: String = ""

    @Volatile
    private var sessionSecret: String = ""

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val cryptoEngine: ICryptoEngine get() = QuantumCryptoEngine

    // Garde contre les initialisations concurrentes
    private val initialized = AtomicBoolean(false)

    // Jeton d'authentification réseau
    // The setter takes another JVM name: setAuthToken(...) is a function of its own below.
    @set:JvmName("assignAuthToken")
    var authToken: String = ""

    private val _sessionState = MutableStateFlow(AuthState2.LOGGED_OUT)

    val sessionState: StateFlow<AuthState2> = _sessionState.asStateFlow()

    fun getSessionSecret(): String {
        return sessionSecret
    }

    fun initCrypto() {
        // Only the first caller proceeds. Others return at once, even while the first is still
        // running.
        if (initialized.getAndSet(true)) return
        
        try {
            QuantumCryptoEngine.init()
            android.util.Log.i("SessionManager", "Moteur cryptographique initialise avec succes")
            
            // Initialiser le TtlManager
            TtlManager.initialize()

            MessageRepository.appContext?.let { context ->
                MessageRepository.scope.launch(Dispatchers.IO) {
                    MessageRepository.syncConversation(context)
                }
            }

            // Synchronisation lorsqu'un secret de session est disponible
            if (!sessionSecret.isBlank()) {
                scope.launch {
                    MessageRepository.triggerRealtimeSync()
                }
            }
            
            // This is set once the jobs are launched, not when they finish.
            _sessionState.value = AuthState2.FULLY_AUTHENTICATED

        } catch (e: Exception) {
            android.util.Log.e("SessionManager", "Erreur fatale lors de l'initialisation crypto", e)
            // Réarmer le drapeau en cas d'échec
            initialized.set(false)
            throw RuntimeException("Impossible d'initialiser le moteur cryptographique", e)
        }
    }

    fun initSession(userId: String, sessionSecret: String?) {
        if (userId.isBlank()) {
            android.util.Log.w("SessionManager", "initSession appelee avec userId vide, operation ignoree")
            return
        }

        this.userId      = userId
        // A null or blank secret keeps the previous one.
        if (sessionSecret != null && !sessionSecret.isBlank()) {
            this.sessionSecret = sessionSecret
        }
        // Ne passe qu'à PENDING_UNLOCK — la DB reste fermée
        if (_sessionState.value != AuthState2.FULLY_AUTHENTICATED) {
            _sessionState.value = AuthState2.PENDING_UNLOCK
        }
        android.util.Log.i("SessionManager", "Session initialisee pour utilisateur: " + userId.take(8) + "...")
    }


    /**
     * All three must hold: a user id, an open database and the FULLY_AUTHENTICATED state.
     */
    fun isSessionActive(): Boolean {
        return !userId.isBlank()
                && SecureDatabase.isOpen()
                && _sessionState.value == AuthState2.FULLY_AUTHENTICATED
    }

    /**
     * Ne détruit QUE la session active et ferme la base de données.
     * Ne supprime AUCUN fichier, ce qui préserve l'inscription pour le prochain démarrage.
     */
    fun lockSession2() {
        // logout sets LOGGED_OUT, so a second lock, or a lock after logout, does nothing.
        if (_sessionState.value == AuthState2.LOGGED_OUT) {
            android.util.Log.w("SessionManager", "lockSession() appelé mais déjà verrouillé, ignoré")
            return
        }
        
        logout()
        
        // On nullifie uniquement le token réseau actif et on ferme les streams SQLCipher
        authToken = ""
        SecureDatabase.closeDatabase()
        android.util.Log.i("SessionManager", "Application verrouillée.")
    }

    /**
     * Ferme la session en mémoire et passe à l'état LOGGED_OUT.
     */
    fun logout() {
        android.util.Log.i("SessionManager", "Deconnexion en cours...")

        // Déconnecter le WebSocket
        WebSocketManager2.disconnect()
        // Reset WebSocketManager instance state (partial wipe)
        WebSocketManager2.currentUserId = ""
        WebSocketManager2.publicKeys    = null
        android.util.Log.i("WebSocketManager", "WebSocket Logout complet")

        // Arrêter la tâche du TtlManager
        TtlManager.cleanupJob?.cancel()
        TtlManager.cleanupJob = null

        // Vider les donnees en memoire
        TtlManager.conversationTtls.clear()
        NameResolver.nameCache.clear()
        NameResolver.kindCache.clear()
        NameResolver.pendingIds.clear()

        // Réinitialiser l'état de la session
        userId = ""
        sessionSecret = ""
        // Clearing the flag lets initCrypto run again after the next login.
        initialized.set(false)

        _sessionState.value = AuthState2.LOGGED_OUT
        android.util.Log.i("SessionManager", "Deconnexion terminee")
    }

    fun unlockDatabase(application: Application, result: Success): Boolean {
        return try {
            val success = SecureDatabase.open(application, result.masterKey)
            
            if (success) {
                android.util.Log.i("SessionManager", "Base de donnees SQLCipher deverrouillee avec succes")
            } else {
                android.util.Log.e("SessionManager", "Echec du deverrouillage de la base de donnees")
            }
            success
        } catch (e: Exception) {
            android.util.Log.e("SessionManager", "Exception lors de l'ouverture de la DB", e)
            false
        }
    }

    /**
     * Réinitialisation complète : ferme la session, supprime la base SQLCipher
     * et efface les identifiants du compte.
     * L'utilisateur devra se réenregistrer entièrement.
     */
    fun wipeApplication(application: Application) {
        // Only the three account keys are removed here. "gov_security.enc" is left untouched.
        android.util.Log.w("SessionManager", "Réinitialisation complète de l'application...")
        
        // Fermer proprement les connexions actives
        logout()
        SecureDatabase.closeDatabase()
        
        // Supprimer le fichier physique SQLCipher
        application.deleteDatabase("ng_secure.db")
        
        // Null values delete these three keys in one write. Any other keys in "gov_account"
        // remain.
        SecurePrefs.putAll(application, "gov_account", mapOf(
            "user_uuid" to null,
            "auth_token" to null,
            "user_pseudonym" to null
        ))
        
        android.util.Log.w("SessionManager", "Réinitialisation terminée.")
    }

    /**
     * Ignore les jetons vides ou blancs.
     */
    fun setAuthToken(token: String) {
        // A blank token leaves the current one in place.
        if (token.isBlank()) {
            return
        }
        authToken = token
    }

    /**
     * Efface l'enregistrement en conservant les paramètres de sécurité
     * (mode de sécurité, défi YubiKey, sel et hash du mot de passe).
     */
    fun resetRegistration(context: Context) {
        android.util.Log.i("SessionManager", "Déconnexion complète (reset de l'enregistrement)...")
        
        logout()
        SecureDatabase.closeDatabase()
        
        SecurePrefs.putAll(context, "gov_account", mapOf(
            "user_uuid" to null,
            "auth_token" to null,
            "user_pseudonym" to null
        ))
        
        // These values are read before the file is deleted, because the deletion wipes every key
        // in "gov_security".
        val currentSecurityMode = ComposeHelpers.readSecurityMode(context)
        val currentYubiKeyChallenge = SecurePrefs.getString(context, "gov_security", "yubikey_challenge")
        val currentCryptoSalt = SecurePrefs.getString(context, "gov_security", "crypto_salt")
        val currentPasswordHash = SecurePrefs.getString(context, "gov_security", "password_hash")
        
        // Supprimer physiquement le fichier "gov_security.enc" avec verrou
        val lock = SecurePrefs.getLock("gov_security")
        // The same lock SecurePrefs uses keeps a concurrent read or write from running during the
        // deletion. It is released before the puts below, each of which takes it again.
        lock.withLock {
            val file = File(context.filesDir, "gov_security.enc")
            if (file.exists()) file.delete()
        }
        
        // Only values that existed are written back, and everything else in "gov_security" stays
        // erased. A NONE security mode is not stored.
        if (currentSecurityMode != SecurityMode.NONE) {
            SecurePrefs.putString(context, "gov_security", "security_mode", currentSecurityMode.name)
        }
        if (currentYubiKeyChallenge != null) {
            SecurePrefs.putString(context, "gov_security", "yubikey_challenge", currentYubiKeyChallenge)
        }
        if (currentCryptoSalt != null) {
            SecurePrefs.putString(context, "gov_security", "crypto_salt", currentCryptoSalt)
        }
        if (currentPasswordHash != null) {
            SecurePrefs.putString(context, "gov_security", "password_hash", currentPasswordHash)
        }
        
        android.util.Log.i("SessionManager", "Enregistrement effacé. Le prochain démarrage se fera sur l'écran d'inscription.")
    }
}
