/*
 * Turns a detected YubiKey OTP connection into a 256-bit master key and publishes the outcome on
 * the repository's _events flow. invoke answers the repository's challenge with the slot 2
 * HMAC-SHA1 response and hashes that response with SHA-256. It then emits Success, or maps
 * command, I/O and other failures to separate Error messages. The busy flag is cleared after every
 * outcome. The top-level functions return coroutine bodies that the repository can launch to emit
 * Waiting or USB error events.
 */
package app.keys

import android.util.Log
import com.yubico.yubikit.core.application.CommandException
import com.yubico.yubikit.core.otp.OtpConnection
import com.yubico.yubikit.core.util.Callback
import com.yubico.yubikit.core.util.Result
import com.yubico.yubikit.yubiotp.Slot
import com.yubico.yubikit.yubiotp.YubiOtpSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.MessageDigest

/**
 * Callback appelé quand la YubiKey est détectée.
 */
class YubiKeyCallback(
    private val handler: YubiKeyRepository,
) : Callback<Result<OtpConnection, IOException>> {
    override fun invoke(result: Result<OtpConnection, IOException>) {
        try {
            // Reading value rethrows the connection's IOException when opening the connection
            // failed, which sends control to the disconnection branch.
            val connection = result.value

            val parser = YubiOtpSession(connection)
            val challenge = handler.challenge()

            // HMAC-SHA1 — réponse brute 20 octets
            val response = parser.calculateHmacSha1(Slot.TWO, challenge, null)

            // SHA-256 : réponse brute → clé de 256 bits
            val keyBytes = MessageDigest.getInstance("SHA-256").digest(response)
            // Only the raw 20-byte response is zeroed. keyBytes, the 32-byte digest, is passed on
            // in Success.
            response.fill(0)

            // invoke is not a suspend function, so the suspending emit runs in a coroutine on the
            // repository's scope. The event can therefore arrive after invoke returns and after
            // busy is reset.
            handler.scope.launch {
                handler._events.emit(Success(keyBytes))
            }

            Log.i("YubiKeyRepository", "MasterKey dérivée avec succès depuis la YubiKey")

        } catch (e: CommandException) {
            // CommandException is caught before the generic branch, so a rejected HMAC command
            // produces slot setup guidance instead of the raw exception message.
            Log.e(
                "YubiKeyRepository",
                "Erreur commande YubiKey (Slot 2 non configuré ?)",
                e
            )
            handler.scope.launch {
                handler._events.emit(
                    Error(
                        "Le Slot 2 de votre YubiKey n'est pas configuré en HMAC-SHA1.\n" +
                                "Configurez-le avec YubiKey Manager."
                    )
                )
            }
        } catch (e: IOException) {
            Log.e("YubiKeyRepository", "YubiKey déconnectée pendant l'opération", e)
            handler.scope.launch {
                handler._events.emit(Error("YubiKey déconnectée. Réinsérez-la et réessayez."))
            }
        } catch (e: Exception) {
            Log.e("YubiKeyRepository", "Erreur inattendue lecture YubiKey", e)
            handler.scope.launch {
                handler._events.emit(Error("Erreur YubiKey : ${e.message}"))
            }
        } finally {
            // Reset in finally so that no failure path leaves the repository marked busy.
            handler.busy = false
        }
    }
}

internal fun usbConnectionErrorJob(handler: YubiKeyRepository): suspend CoroutineScope.() -> Unit = {
    handler._events.emit(
        Error(
            "Impossible de communiquer avec la clé USB.\n" +
                    "Débranchez et rebranchez la YubiKey."
        )
    )
}

internal fun waitingJob(handler: YubiKeyRepository): suspend CoroutineScope.() -> Unit = {
    handler._events.emit(Waiting)
}

/**
 * The exception message is inserted as is, and a null message is printed as the text null.
 */
internal fun usbDetectionErrorJob(
    handler: YubiKeyRepository,
    e: Exception,
): suspend CoroutineScope.() -> Unit = {
    handler._events.emit(Error("Impossible de démarrer la détection USB : ${e.message}"))
}
