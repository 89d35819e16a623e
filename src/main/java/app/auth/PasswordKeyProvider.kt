package app.auth

import android.content.Context
import android.util.Base64
import app.keys.AuthEvent
import app.security2.SecurePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Password protection of the local database (security mode PASSWORD): the master key is derived
 * from the password with PBKDF2 and the salt kept in gov_security "crypto_salt"; what is stored
 * to check a password ("password_hash") is the SHA-256 of that key, never the key itself. The
 * setup and unlock jobs (app.keys.passwordSetupJob / passwordUnlockJob) run on [scope] and report
 * on [passwordEvents].
 */
class PasswordKeyProvider(context: Context) {

    val context: Context = context.applicationContext

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val _events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 4)

    /** The result flow as AuthStateCollector collects it; the same flow as [_events]. */
    val passwordEvents: MutableSharedFlow<AuthEvent> get() = _events

    /** The 256-bit database key for [password]. */
    fun deriveMasterKey(password: CharArray): ByteArray {
        val spec = PBEKeySpec(password, salt(), ITERATIONS, 256)
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    /** Lowercase hex SHA-256 of the derived key, as stored in "password_hash". */
    fun hashPassword(password: CharArray): String {
        val key = deriveMasterKey(password)
        try {
            return MessageDigest.getInstance("SHA-256").digest(key).joinToString("") { "%02x".format(it) }
        } finally {
            key.fill(0)
        }
    }

    fun clearPassword(password: CharArray) {
        password.fill('\u0000')
    }

    /** The stored salt, or a new random 16-byte one that is stored for later unlocks. */
    private fun salt(): ByteArray {
        SecurePrefs.getString(context, "gov_security", "crypto_salt")?.let {
            return Base64.decode(it, Base64.NO_WRAP)
        }
        val fresh = ByteArray(16).also { SecureRandom().nextBytes(it) }
        SecurePrefs.putString(context, "gov_security", "crypto_salt", Base64.encodeToString(fresh, Base64.NO_WRAP))
        return fresh
    }

    private companion object {
        const val ITERATIONS = 100_000
    }
}
