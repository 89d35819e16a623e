/*
 * Implements OkHttp's Authenticator. On a 401, it posts the expired bearer token to the refresh
 * endpoint on a separate client, stores the returned token in SessionManager and SecurePrefs, and
 * replays the request with that token. A process-wide flag lets only one thread refresh at a time;
 * the other threads wait and then reuse the token the first thread stored. Returning null at any
 * point hands the 401 back to the caller, and getLastFailureReason tells why the last refresh
 * failed.
 */
package com.cyvofen.govchat.data.remote.api

import android.content.Context
import android.util.Log
import app.ui.shared.AppUtils
import app.security2.SecurePrefs
import app.security2.SessionManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

class TokenAuthenticator(private val context: Context) : Authenticator {

    companion object {
        private const val TAG = "TokenAuthenticator"

        private const val REFRESH_ENDPOINT = "/v1/auth/refresh"

        private val BASE_URL = AppUtils.domainUrl

        // ── Verrou de réentrance ──────────────────────────────────────────────
        private val isRefreshing = AtomicBoolean(false)

        // ── Client OkHttp dédié au refresh ────────────────────────────────────
        private val refreshClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        /**
         * This field is shared by all instances and written by whichever thread refreshed last:
         * NONE after a 2xx response, SERVER_REJECTED for an empty body or a non-2xx status, and
         * NETWORK_ERROR for any exception.
         */
        @Volatile private var lastFailureReason: RefreshFailureReason = RefreshFailureReason.NONE

        fun getLastFailureReason(): RefreshFailureReason = lastFailureReason

        enum class RefreshFailureReason { NONE, NETWORK_ERROR, SERVER_REJECTED }}

    // ── Refresh du token ──────────────────────────────────────────────────────

    private fun refreshToken(expiredToken: String): String? {
        // The request is sent through refreshClient, which has no interceptors and no
        // authenticator, so a 401 from the refresh cannot re-enter authenticate and recurse.
        val request = Request.Builder()
            .url("$BASE_URL$REFRESH_ENDPOINT")
            .post("{}".toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer $expiredToken")
            .build()

        return try {
            val response = refreshClient.newCall(request).execute()

            if (response.isSuccessful) {
                lastFailureReason = RefreshFailureReason.NONE
                val body    = response.body?.string()
                if (body != null) {
                    val newToken = JSONObject(body).optString("token", "")
                    newToken
                } else {
                    Log.w(TAG, "Réponse refresh vide")
                    lastFailureReason = RefreshFailureReason.SERVER_REJECTED
                    null
                }
            } else {
                Log.w(TAG, "Refresh rejeté par le serveur: HTTP ${response.code}")
                lastFailureReason = RefreshFailureReason.SERVER_REJECTED
                response.close()
                null
            }
        } catch (e: IOException) {
            Log.w(TAG, "Erreur réseau lors du refresh: ${e.message}")
            lastFailureReason = RefreshFailureReason.NETWORK_ERROR
            null
        } catch (e: Exception) {
            Log.w(TAG, "Erreur inattendue lors du refresh: ${e.message}")
            // Any exception other than an IOException, such as a JSONException from a body that is
            // not a JSON object, is also recorded as NETWORK_ERROR.
            lastFailureReason = RefreshFailureReason.NETWORK_ERROR

            null
        }
    }

    // ── Point d'entrée OkHttp ─────────────────────────────────────────────────

    override fun authenticate(route: Route?, response: Response): Request? {
        // Éviter la boucle infinie sur le refresh lui-même
        if (response.request.url.encodedPath == REFRESH_ENDPOINT) {
            Log.w(TAG, "401 sur le refresh endpoint - abandon")
            return null
        }

        // Éviter de réessayer si trop de tentatives
        if (responseCount(response) >= 2) {
            Log.w(TAG, "Trop de tentatives de refresh - abandon")
            return null
        }

        val expiredToken = SessionManager.getSessionSecret()
            .ifEmpty {
                // Fallback: lire depuis SecurePrefs si SessionManager est vide
                SecurePrefs.getString(context, "gov_account", "auth_token") ?: ""
            }

        if (expiredToken.isEmpty()) {
            Log.w(TAG, "Pas de token à rafraîchir")
            return null
        }

        // Verrou global : si un autre thread rafraîchit déjà, attendre puis reprendre son token
        if (!isRefreshing.compareAndSet(false, true)) {
            // A thread that loses the compareAndSet polls every 500 ms until the refresh ends,
            // blocking its OkHttp thread meanwhile. It retries only if the session now holds a
            // different non-empty token; if the refresh failed, the token is unchanged and it
            // returns null.
            while (isRefreshing.get()) Thread.sleep(500)  // Attendre la fin du refresh en cours
            val currentToken = SessionManager.getSessionSecret()
            return if (currentToken.isNotEmpty() && currentToken != expiredToken) {
                // Token déjà mis à jour par le thread qui s'en occupait
                response.request.newBuilder()
                    .header("Authorization", "Bearer $currentToken")
                    .build()
            } else {
                null
            }
        }

        return try {
            val newToken = refreshToken(expiredToken)

            if (newToken != null) {
                Log.i(TAG, "Token rafraîchi avec succès")
                // Stocker dans SessionManager (RAM)
                SessionManager.initSession(SessionManager.userId, newToken)
                // Stocker dans SecurePrefs
                SecurePrefs.putString(context, "gov_account", "auth_token", newToken)
                // Rejouer la requête originale avec le nouveau token
                response.request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
            } else {
                Log.w(TAG, "Échec du refresh token")
                null
            }
        } finally {
            // Clearing the flag in finally means an exception cannot leave it set, which would
            // make every later 401 wait forever in the loop above.
            isRefreshing.set(false)
        }
    }

    // ── Compteur de tentatives dans la chaîne de réponses ────────────────────

    private fun responseCount(response: Response): Int {
        // Counts the response plus its prior responses. The first 401 has no prior response,
        // giving 1, so a refresh is tried. If the replayed request fails again, its prior is the
        // first 401, giving 2, and authenticate gives up, so each call gets one refresh retry.
        var count = 1
        var prior = response.priorResponse
        while (prior != null) { count++; prior = prior.priorResponse }
        return count
    }
}
