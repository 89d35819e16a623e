package testsupport

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Another user of the stand-in server, on its REST API directly (the app under test is the only app). */
class Peer(pseudo: String, passwordHash: String = "00") {
    private val url = System.getProperty("govchat.server.url")
    private val http = OkHttpClient()
    private val account = call("POST", "/v1/auth/register", """{"pseudonym":"$pseudo","passwordHash":"$passwordHash"}""")
    val userId: String = account["userId"].asString
    val token: String = account["token"].asString

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val req = Request.Builder().url(url + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        if (path != "/v1/auth/register") req.header("Authorization", "Bearer $token")
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            check(r.isSuccessful) { "$method $path: ${r.code} $text" }
            return JsonParser.parseString(text).asJsonObject
        }
    }
}
