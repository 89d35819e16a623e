/*
 * Builds coroutine bodies for password setup and unlock that report progress as AuthEvent values
 * on the provider's _events flow. Each block emits Waiting first. It then ends with Success,
 * carrying the key from deriveMasterKey, or with Error. Both blocks pass the password array to
 * clearPassword in finally, whatever the outcome.
 */
package app.keys

import android.util.Log
import app.auth.PasswordKeyProvider
import app.security2.SecurePrefs
import app.security2.SecurityMode
import kotlinx.coroutines.CoroutineScope

/** Configure le mot de passe et le stocke. */
internal fun passwordSetupJob(
    provider: PasswordKeyProvider,
    password: CharArray,
): suspend CoroutineScope.() -> Unit = {
    provider._events.emit(Waiting)
    try {
        // hashPassword must return the same string for the same password, because unlock checks it
        // with plain string equality.
        val hash = provider.hashPassword(password)
        val context = provider.context
        SecurePrefs.putString(context, "gov_security", "password_hash", hash)
        SecurePrefs.putString(context, "gov_security", "security_mode", SecurityMode.PASSWORD.name)
        // Success is emitted only after both writes, so a failed write yields Error instead of a
        // key.
        provider._events.emit(Success(provider.deriveMasterKey(password)))
    } catch (e: Exception) {
        Log.e("PasswordKeyProvider", "Erreur configuration mot de passe", e)
        provider._events.emit(Error("Erreur de configuration: ${e.message}"))
    } finally {
        provider.clearPassword(password)
    }
}

/** Déverrouille avec le mot de passe saisi par l'utilisateur. */
internal fun passwordUnlockJob(
    provider: PasswordKeyProvider,
    password: CharArray,
): suspend CoroutineScope.() -> Unit = unlock@{
    provider._events.emit(Waiting)
    try {
        val stored = SecurePrefs.getString(provider.context, "gov_security", "password_hash")
        // Hashing runs before the null check, so a hashing failure goes to the catch branch even
        // when no hash is stored.
        val hashed = provider.hashPassword(password)

        if (stored == null) {
            provider._events.emit(Error("Aucun mot de passe configuré"))
        } else if (stored == hashed) {
            provider._events.emit(Success(provider.deriveMasterKey(password)))
            // Returning here still runs finally, so the array also reaches clearPassword on
            // success.
            return@unlock
        } else {
            Log.w("PasswordKeyProvider", "Mot de passe incorrect")
            provider._events.emit(Error("Mot de passe incorrect"))
        }
    } catch (e: Exception) {
        Log.e("PasswordKeyProvider", "Erreur déverrouillage", e)
        provider._events.emit(Error("Erreur: ${e.message}"))
        return@unlock
    } finally {
        provider.clearPassword(password)
    }
    // En cas d'échec, le tableau saisi est aussi remis à zéro
    password.fill('\u0000')
}
