/*
 * Wraps the REST API's invite calls in Result values. It can create an invite with a use limit,
 * reduce pasted text to a 64-character lowercase hex code, and resolve such a code to its creator.
 * resolveInvite rejects anything but that exact form before any network call, so raw input should
 * go through extractInviteCode first. A successful resolve saves the creator's pseudonym in the
 * contact directory. HTTP errors become an InviteException with a French message, and coroutine
 * cancellation is rethrown instead of being wrapped.
 */
package app.call.state

import app.contacts.saveDirectoryName
import app.contacts.InviteException
import android.util.Log
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.CreateInviteRequest
import com.cyvofen.govchat.data.remote.model.InviteInfo
import com.cyvofen.govchat.data.remote.model.InviteResponse
import java.util.regex.Pattern
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

object InviteRepository {

    @JvmName("createInvite")
    suspend fun createInvite(maxUses: Int): Result<InviteResponse> {
        return try {
            val req = CreateInviteRequest(maxUses, 0)
            val resp = RestClient.api.createInvite(req)
            // Only the first 8 characters of the token reach the log.
            Log.i("InviteRepository", "Invite créée: ${resp.token.take(8)}... (max=$maxUses)")
            Result.success(resp)
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this clause must stay before the
            // general one, or a cancelled caller would receive a failed Result.
            throw e
        } catch (e: Exception) {
            Log.e("InviteRepository", "Erreur création invite: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * Falls back to the trimmed input unchanged when neither form matches, so uppercase hex or a
     * short code comes back as is and is then refused by resolveInvite.
     */
    fun extractInviteCode(input: String): String {
        val trimmed = input.trim()

        // Code brut = 64 hex exactement
        if (trimmed.length == 64 && trimmed.all { it in '0'..'9' || it in 'a'..'f' }) {
            return trimmed
        }

        // URL /invite/<64hex>
        val regex = Pattern.compile("/invite/([0-9a-f]{64})")
        val matcher = regex.matcher(trimmed)
        if (matcher.find()) {
            return matcher.group(1)
        }

        return trimmed
    }

    @JvmName("resolveInvite")
    suspend fun resolveInvite(token: String): Result<InviteInfo> {
        val cleanToken = token.trim()

        if (!(cleanToken.length == 64 && cleanToken.all { it in '0'..'9' || it in 'a'..'f' })) {
            return Result.failure(IllegalArgumentException("Format d'invitation invalide"))
        }

        return try {
            val info = RestClient.api.resolveInvite(cleanToken)

            // If saving throws, the general catch below turns an invite the server accepted into a
            // failure.
            saveDirectoryName(info.creatorId, info.pseudonym)

            Log.i(
                "InviteRepository",
                "Contact ajouté: ${info.pseudonym} (${info.creatorId.take(8)}...)"
            )
            Result.success(info)
        } catch (e: HttpException) {
            val msg = when (e.code()) {
                404 -> "Invitation introuvable ou expirée"
                400 -> {
                    // Reading the error body can fail, and that case also yields "Erreur
                    // inconnue".
                    try {
                        val body = e.response()?.errorBody()?.string().orEmpty()

                        when {
                            body.contains("cannot use your own invite", ignoreCase = true) ->
                                "Vous ne pouvez pas utiliser votre propre invitation"

                            body.contains("invite expired", ignoreCase = true) ->
                                "Invitation expirée"

                            body.contains("invite already used", ignoreCase = true) ->
                                "Invitation déjà utilisée"

                            body.contains("invalid invite format", ignoreCase = true) ->
                                "Format d'invitation invalide"

                            // An unrecognised non-empty 400 body is passed to the user verbatim.
                            body.isNotEmpty() -> body
                            else -> "Erreur inconnue"
                        }
                    } catch (ex: Exception) {
                        "Erreur inconnue"
                    }
                }
                else -> "Erreur serveur (${e.code()})"
            }

            Log.e("InviteRepository", "Resolve invite HTTP ${e.code()}: $msg", e)
            Result.failure(InviteException(msg))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("InviteRepository", "Resolve invite error: ${e.message}", e)
            Result.failure(e)
        }
    }
}
