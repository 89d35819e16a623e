package app.auth2

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.keys.AuthEvent
import app.keys.Waiting as AuthEventWaiting
import app.keys.YubiKeyRepository
import app.keys.Error as KeyError
import app.keys.Success as KeySuccess
import app.auth.PasswordKeyProvider
import app.ui.shared.DatabaseSettings
import app.security2.SecurePrefs
import app.security2.SecurityMode
import app.security2.SessionManager
import app.messaging.WebSocketManager2
import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.model.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.security.MessageDigest

/**
 * ViewModel d'authentification par clé.
 *
 * Responsabilités :
 *  - État YubiKey : mode, processing
 *  - Traitement du résultat de clé → handleKeyResult (définit ou vérifie le propriétaire de la DB)
 *  - États StateFlow consommés par l'UI : authState, loading
 */
class AuthViewModel(app: Application) : AndroidViewModel(app) {

    // ── Contrôleur de détection USB ───────────────────────────────────────────
    val usbController = YubiKeyRepository(app)

    val yubiKeyHelper = PasswordKeyProvider(app)

    // ── État d'authentification ───────────────────────────────────────────────
    @JvmField internal val authStateFlow = MutableStateFlow<AuthState>(AuthState.Waiting)
    val authState: StateFlow<AuthState> = authStateFlow.asStateFlow()

    // ── État de chargement ────────────────────────────────────────────────────
    @JvmField internal val loadingStateFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingStateFlow.asStateFlow()

    // ── État YubiKey ──────────────────────────────────────────────────────────
    val yubiKeyMode = mutableStateOf(false)
    val securityModeFlow = mutableStateOf<SecurityMode?>(null)
    val processing = mutableStateOf(false)
    /**
     * Read by the YubiKey gate (AuthNavContent → AuthStateScreen); nothing sets it yet, so it stays
     * false.
     */
    val keychainMigrationNeeded = mutableStateOf(false)
    /**
     * Read-only view of securityModeFlow.value.
     */
    val securityMode: SecurityMode? get() = securityModeFlow.value

    init {
        // These two collectors run concurrently on IO for the view model's life: YubiKey results
        // and password results, each handed to handleKeyResult when the stored or current security
        // mode is its own (SecurityModeCollector).
        viewModelScope.launch(Dispatchers.IO) {
            AuthStateCollector(this@AuthViewModel, 2).run()
        }
        viewModelScope.launch(Dispatchers.IO) {
            AuthStateCollector(this@AuthViewModel, 3).run()
        }
    }

    override fun onCleared() {
        // Errors from stopping discovery are swallowed, so clearing the ViewModel does not throw
        // from here.
        usbController.stopped = true
        try { usbController.yubiKitManager.stopUsbDiscovery() } catch (_: Exception) {}
    }

    // ── Flag mauvaise clé : bloque la synchronisation ───────────────────────
    // Positionné à true quand openDatabase() échoue, remis à false quand elle réussit.
    @Volatile
    var wrongKey: Boolean = false

    // ── Flag mutex sync : empêche un double déclenchement de la synchronisation ─
    @Volatile
    var syncInProgress: Boolean = false

    // ── Requête de connexion/inscription en cours : une seule à la fois ──────
    // Mis à true par LoginHandler avant de lancer la requête, remis à false quand elle se termine.
    @Volatile
    @JvmField var busy: Boolean = false

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Exécute une action sur [Dispatchers.IO] dans [viewModelScope]. */
    fun executeAsync(action: () -> Unit) {
        // The action runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { action() }
    }

    // ── Réinitialisation d'état ───────────────────────────────────────────────

    fun resetState() {
        yubiKeyMode.value = false
        securityModeFlow.value = null
        processing.value = false
        loadingStateFlow.value = false
        // Clearing syncInProgress here lets startSync run again. authState and wrongKey are left
        // unchanged.
        syncInProgress = false
    }

    /** Déclenche la synchronisation sur IO, sauf si mauvaise clé ou déjà en cours. */
    fun startSync() {
        if (wrongKey || syncInProgress) return
        // The flag is set before the coroutine starts, so a second call made before the sync runs
        // returns early.
        syncInProgress = true
        viewModelScope.launch(Dispatchers.IO) { RestoreAuthAction(this@AuthViewModel) }
    }
    fun setProcessing(value: Boolean) { processing.value = value }
    fun updateAuthState(state: AuthState) { authStateFlow.value = state }
    fun appContext(): Application = getApplication()

    /**
     * Called once the session is authenticated (IncomingCallCoroutine kind 1): the WebSocket opens
     * as this user, its REGISTER carrying the engine's public keys, then [onReady] navigates onwards.
     * A socket that opened before the keys existed (a reconnect while registering) opens again.
     */
    fun onAuthenticated(onReady: () -> Any?) {
        if (WebSocketManager2.publicKeys == null) WebSocketManager2.disconnect()
        WebSocketManager2.connect(getApplication(), SessionManager.userId, SessionManager.cryptoEngine.getMyPublicKeys())
        onReady()
    }

    // ── Onboarding : pseudo ───────────────────────────────────────────────────

    companion object {
        /** Hacher [input] en SHA-256 hexadécimal (lowercase). */
        @JvmStatic
        fun sha256Hex(input: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        /**
         * Valide le format d'un pseudo (indépendant de la disponibilité locale).
         * Retourne null si valide, sinon un message d'erreur.
         */
        @JvmStatic
        fun validatePseudo(pseudo: String): String? {
            // Rules are checked on the trimmed, lowercased value. " Alice " passes as "alice", and
            // 3 and 20 characters are both allowed.
            val p = pseudo.trim().lowercase()
            return when {
                p.length < 3     -> "Minimum 3 caractères"
                p.length > 20    -> "Maximum 20 caractères"
                !p.matches(Regex("^[a-z0-9._]+$")) -> "Lettres, chiffres, _ et . uniquement"
                p.startsWith('.') || p.endsWith('.') -> "Ne peut pas commencer ou finir par un point"
                p.contains("..") -> "Pas de points consécutifs"
                p.startsWith('_') || p.endsWith('_') -> "Ne peut pas commencer ou finir par _"
                // Only the first failing rule is reported. "a..b" returns the consecutive-dots
                // message, and "12345" reaches only this last rule.
                p.all { it.isDigit() } -> "Ne peut pas être uniquement des chiffres"
                else             -> null
            }
        }

        // ── Traitement résultat YubiKey ───────────────────────────────────────

        /**
         * Point d'entrée principal après détection de la clé.
         *
         * Cas possibles sur la DB :
         *   A) Aucun propriétaire de DB : il est défini avec l'identité de session → Authenticated
         *   B) Même propriétaire        : → Authenticated
         *   C) Propriétaire différent   : → AuthState.IdentityConflict
         */
        @JvmStatic
        fun handleKeyResult(x: AuthViewModel, d: AuthEvent) {
            when (d) {

                is AuthEventWaiting -> {
                    x.authStateFlow.value = AuthState.Waiting
                }

                is KeyError -> {
                    x.authStateFlow.value = AuthState.Error(d.message)
                    // Échec en mode YubiKey : effacer le challenge enregistré.
                    if (x.yubiKeyMode.value && x.securityMode == SecurityMode.YUBIKEY) {
                        Log.w("AuthViewModel", "Échec setup YubiKey — nettoyage du challenge orphelin")
                        // This must run before resetState, which sets yubiKeyMode to false and
                        // securityModeFlow to null; after the reset this condition could no longer
                        // be true.
                        SecurePrefs.putString(x.getApplication<Application>(), "gov_security", "yubikey_challenge", null)
                    }
                    x.resetState()
                    x.usbController.stopped = true
                    try { x.usbController.yubiKitManager.stopUsbDiscovery() } catch (_: Exception) {}
                }

                is KeySuccess -> {
                    x.setProcessing(true)
                    try {
                        val app = x.getApplication<Application>()

                        // Aucun compte enregistré : rien à ouvrir, on efface la clé.
                        val storedForLookup = SecurePrefs.getString(app, "gov_account", "user_uuid")
                        if (storedForLookup == null) {
                            // The master key is zeroed on every exit from this branch: here, on
                            // unlock failure, after the owner check, and in the catch block.
                            d.masterKey.fill(0)
                            x.setProcessing(false)
                            return
                        }

                        // Arrêter la détection USB avant d'ouvrir la DB
                        x.usbController.stopped = true
                        try { x.usbController.yubiKitManager.stopUsbDiscovery() } catch (_: Exception) {}

                        // Persister le mode de sécurité pour cette session.
                        if (x.yubiKeyMode.value && x.securityMode != null) {
                            // Written before resetState runs at the end of this branch, because
                            // the reset sets securityModeFlow to null.
                            SecurePrefs.putString(app, "gov_security",
                                "security_mode", x.securityMode!!.name)
                            Log.i("AuthViewModel", "Mode de sécurité persisté: ${x.securityMode}")
                        }

                        val dbOpened = SessionManager.unlockDatabase(app, d)

                        if (!dbOpened) {
                            Log.w("AuthViewModel", "openDatabase a échoué — mauvaise YubiKey ?")
                            // resetState does not clear wrongKey, so startSync stays blocked until
                            // a later unlock succeeds and sets it back to false.
                            x.wrongKey = true
                            x.authStateFlow.value = AuthState.Error(
                                x.getApplication<Application>().getString(R.string.database_decryption_failed)
                            )
                            x.resetState()
                            d.masterKey.fill(0)
                            return
                        }

                        x.wrongKey = false

                        // Comparer le propriétaire de la DB à l'identité de session
                        val owner = DatabaseSettings.getDbOwner()
                        val current = SessionManager.userId
                        when {
                            owner == null -> {
                                // On first unlock the current session claims the database. Later
                                // unlocks must then match this id, or they reach the conflict
                                // branch.
                                DatabaseSettings.setDbOwner(current)
                                // Only the first 8 characters of an id are logged.
                                Log.i("AuthViewModel", "Propriétaire de la DB défini: ${current.take(8)}...")
                                SessionManager.initCrypto()
                                x.authStateFlow.value = AuthState.Authenticated
                                x.resetState()
                            }
                            owner == current -> {
                                SessionManager.initCrypto()
                                x.authStateFlow.value = AuthState.Authenticated
                                x.resetState()
                            }
                            else -> {
                                // Cas C : propriétaire différent — afficher le conflit dans l'UI
                                Log.w("AuthViewModel",
                                    "Conflit d'identité! DB: ${owner.take(8)}, Session: ${current.take(8)}")
                                // initCrypto is not called here. The state carries both ids so the
                                // UI can show which identity holds the database.
                                x.authStateFlow.value = AuthState.IdentityConflict(owner, current)
                                x.resetState()
                            }
                        }
                        d.masterKey.fill(0)
                    } catch (e: Exception) {
                        // Any exception zeroes the key and shows a generic message. The finally
                        // block still clears processing.
                        Log.e("AuthViewModel", "Exception dans handleKeySuccess", e)
                        d.masterKey.fill(0)
                        x.authStateFlow.value = AuthState.Error(
                            "Erreur lors de la vérification de la clé.\n" +
                            "Réessayez ou changez de méthode."
                        )
                        x.resetState()
                    } finally {
                        // processing est toujours remis à false, quelle que soit la sortie.
                        x.setProcessing(false)
                    }
                }
            }
        }
    }
}
