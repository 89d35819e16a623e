/*
 * Builds one lazily created Retrofit implementation of GovApiService on an OkHttp client that adds
 * the bearer session secret, turns error statuses into app error reports, and retries 401s through
 * TokenAuthenticator. init must run before api is first read, because the client needs the
 * application context for the authenticator. After that, the client and api are created once on
 * first use and shared.
 */
package com.cyvofen.govchat.data.remote.api

import android.content.Context
import android.util.Log
import api.ApiInterceptor
import app.ui.shared.AppUtils
import app.error.AppError
import app.error.ErrorCode
import app.error.ErrorReporter
import app.security2.SessionManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RestClient {

    private val BASE_URL = AppUtils.domainUrl

    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * The request is passed on first and the response that comes back is inspected. OkHttp runs
     * interceptors added with addInterceptor outside its authenticator retries, so a 401 seen here
     * is one the authenticator could not recover.
     */
    private fun handleError(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val isAuthEndpoint = request.url.encodedPath.contains("/v1/auth/")
        when (response.code) {
            401 -> {
                // Pas d'erreur de session signalée pour les endpoints /v1/auth/
                if (!isAuthEndpoint) {
                    ErrorReporter.reportCode(ErrorCode.SESSION_EXPIRED)
                }
            }
            // A 403 is reported to the user only on /v1/auth/ paths; on any other path it is only
            // logged.
            403 -> {
                if (isAuthEndpoint) {
                    ErrorReporter.reportCode(ErrorCode.FORBIDDEN)
                } else {
                    Log.w("RestClient", "403 Forbidden sur ${request.url.encodedPath} (permission refusée, pas un problème de session)")
                }
            }
            500, 502, 503 -> {
                ErrorReporter.report(
                    AppError(
                        code = ErrorCode.SERVER_ERROR,
                        details = "HTTP ${response.code}",
                    )
                )
            }
        }
        return response
    }

    private val authInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()

        // With no session secret, the request goes out with no Authorization header at all, not
        // with an empty bearer value.
        SessionManager.getSessionSecret().takeIf { it.isNotEmpty() }?.let {
            builder.header("Authorization", "Bearer $it")
        }

        chain.proceed(builder.build())
    }
    private val errorInterceptor = Interceptor { chain -> handleError(chain) }

    /** The two interceptors' bodies as api.ApiInterceptor calls them (kind 0 and any other kind). */
    @JvmStatic
    fun interceptAuth(chain: Interceptor.Chain): Response = authInterceptor.intercept(chain)

    @JvmStatic
    fun interceptError(chain: Interceptor.Chain): Response = handleError(chain)

    private val client by lazy {
        // Reading api before init throws here, because api's lazy block forces this one.
        val context = appContext
            ?: throw IllegalStateException("RestClient.init() must be called before use")

        OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            addInterceptor(ApiInterceptor(0))
            addInterceptor(ApiInterceptor(1))
            authenticator(TokenAuthenticator(context))
        }.build()
    }

    val api: GovApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GovApiService::class.java)
    }
}
