/*
 * Registers a new account. It validates the normalized pseudonym and the password, then sends a
 * SHA-256 hash of the password with the crypto engine's public keys. It then stores the returned
 * id and token in secure prefs and opens the session. Every outcome, success or failure, is
 * reported through a coroutine run on the Main dispatcher, after the loading flag and Waiting
 * state have been set.
 */
package app.auth2

import android.app.Application
import android.util.Log
import app.security2.SecurePrefs
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.AuthState
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.RegisterRequest
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun RegisterAction(viewModel: AuthViewModel, rawPseudonym: String, password: String, onResult: () -> Unit) {
    viewModel.loadingStateFlow.value = true
    viewModel.authStateFlow.value = AuthState.Waiting
    try {
        // Normalization happens before validation, so "  Alice " is checked and registered as
        // "alice".
        val pseudonymClean = rawPseudonym.trim().lowercase()
        val pseudoError = AuthViewModel.validatePseudo(pseudonymClean)
        if (pseudoError != null) {
            withContext(Dispatchers.Main, ShowErrorCoroutine(viewModel, pseudoError, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        // Passwords shorter than 8 characters are rejected locally, so a 7-character password
        // never reaches the server.
        if (password.length < 8) {
            withContext(Dispatchers.Main, WeakPasswordCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        // The request carries only the hex digest of the password, not the raw password.
        val hashHex = AuthViewModel.sha256Hex(password)
        val keys = SessionManager.cryptoEngine.getMyPublicKeys()
        val request = RegisterRequest(pseudonymClean, hashHex, keys)
        val api = RestClient.api
        val response = api.register(request)
        // Id, pseudonym and token are stored before initSession, so a later restore finds
        // user_uuid under gov_account.
        val fields = mapOf("user_uuid" to response.userId, "user_pseudonym" to pseudonymClean,
            "auth_token" to response.token)
        SecurePrefs.putAll(viewModel.getApplication<Application>(), "gov_account", fields)
        SessionManager.initSession(response.userId, response.token)
        // Only the first 8 characters of the user id are logged.
        Log.i("AuthViewModel", "Inscription réussie: ${response.userId.take(8)}...")
        withContext(Dispatchers.Main, LoginFinishCoroutine(viewModel, onResult, null, 0) as suspend CoroutineScope.() -> Unit)
    } catch (e: HttpException) {
        // 409 and 429 get specific messages; any other code, e.g. 500, becomes "Erreur serveur
        // (500)".
        val errorMsg = when (e.code()) {
            409 -> "Ce pseudonyme est déjà pris"
            429 -> "Trop de tentatives, réessayez dans 1 minute"
            else -> "Erreur serveur (${e.code()})"
        }
        Log.e("AuthViewModel", "Register HTTP error: ${e.code()}", e)
        withContext(Dispatchers.Main, ShowMessageCoroutine(viewModel, errorMsg, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: UnknownHostException) {
        Log.e("AuthViewModel", "Register: no network", e)
        withContext(Dispatchers.Main, NoInternetCoroutine2(viewModel, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: SocketTimeoutException) {
        Log.e("AuthViewModel", "Register: timeout", e)
        withContext(Dispatchers.Main, ServerUnreachableCoroutine2(viewModel, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: Exception) {
        Log.e("AuthViewModel", "Register error: ${e.message}", e)
        // A generic failure whose message contains "registration failed" in any letter case is
        // also shown as a taken pseudonym; otherwise the raw message is shown.
        val msg = if (e.message?.contains("registration failed", ignoreCase = true) == true) "Ce pseudonyme est déjà pris" else "Erreur: ${e.message}"
        withContext(Dispatchers.Main, ShowFailureCoroutine(viewModel, msg, null) as suspend CoroutineScope.() -> Unit)
    }
}
