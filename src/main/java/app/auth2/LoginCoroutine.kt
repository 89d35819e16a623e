/*
 * Performs one login attempt against the REST API as a suspend call, driving the view model's
 * loading and auth-state flows. Credentials are normalized and checked, the password is hashed,
 * and the response's id and token are stored in gov_account before SessionManager starts the
 * session. Success and each failure kind hand off to a helper coroutine on the main thread.
 */
package app.auth2

import android.util.Log
import app.security2.SecurePrefs
import app.security2.SessionManager
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.LoginRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LoginCoroutine(
    private val authViewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    private val onLoginSuccess: () -> Unit
) {
    /**
     * Holds the normalized pseudonym only while the request is in flight. Every path after the
     * credential check sets it back to null.
     */
    var pseudonym: String? = null

    suspend fun execute() {
        authViewModel.loadingStateFlow.value = true
        authViewModel.authStateFlow.value = com.cyvofen.govchat.core.model.AuthState.Waiting
        try {
            val pseudo = email.trim().lowercase()
            if (pseudo.isEmpty() || password.isEmpty()) {
                withContext(Dispatchers.Main, MissingCredentialsCoroutine(authViewModel, null) as suspend CoroutineScope.() -> Unit)
                return
            }

            // The request carries the SHA-256 hex digest of the password, not the password itself.
            val passwordHash = AuthViewModel.sha256Hex(password)
            val loginRequest = LoginRequest(pseudonym = pseudo, passwordHash = passwordHash)
            val api = RestClient.api
            
            this.pseudonym = pseudo
            
            val response = api.login(loginRequest)

            // The account id, pseudonym and token are written to gov_account before the session
            // starts. They are therefore stored by the time the Waiting state is published.
            SecurePrefs.putAll(authViewModel.appContext(), "gov_account", mapOf(
                "user_uuid" to response.userId,
                "user_pseudonym" to pseudo,
                "auth_token" to response.token
            ))

            SessionManager.initSession(userId = response.userId, sessionSecret = response.token)

            // take(8) keeps the log to the first eight characters of the user id.
            Log.i("AuthViewModel", "Login réussi: ${response.userId.take(8)}...")
            this.pseudonym = null
            
            // onLoginSuccess runs on Main, after the state is set back to Waiting (waiting for the key that
            // unlocks the local data); LoginFinishCoroutine clears loading and busy before it, and
            // every failure below ends the attempt the same way, so the form can be sent again.
            withContext(Dispatchers.Main) {
                authViewModel.updateAuthState(com.cyvofen.govchat.core.model.AuthState.Waiting)
            }
            withContext(Dispatchers.Main, LoginFinishCoroutine(authViewModel, onLoginSuccess, null, 1) as suspend CoroutineScope.() -> Unit)
        } catch (e: HttpException) {
            // A 500 response, for example, yields "Erreur serveur (500)". Only 401 and 429 get
            // messages of their own.
            val errorMsg = when (e.code()) {
                401 -> "Identifiants incorrects"
                429 -> "Trop de tentatives, réessayez dans 1 minute"
                else -> "Erreur serveur (${e.code()})"
            }
            Log.e("AuthViewModel", "Login HTTP error: ${e.code()}", e)
            this.pseudonym = null
            withContext(Dispatchers.Main, ErrorStateCoroutine(authViewModel, errorMsg, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: UnknownHostException) {
            this.pseudonym = null
            withContext(Dispatchers.Main, NoInternetCoroutine(authViewModel, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: SocketTimeoutException) {
            this.pseudonym = null
            withContext(Dispatchers.Main, ErrorStateCoroutine(authViewModel, "Serveur injoignable, réessayez plus tard", null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            Log.e("AuthViewModel", "Login error: ${e.message}", e)
            this.pseudonym = null
            withContext(Dispatchers.Main, ErrorStateCoroutine(authViewModel, "Erreur lors de la connexion, réessayez plus tard", null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
