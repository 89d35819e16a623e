/*
 * Kind 0 calls SessionManager.wipeApplication with the application context, and any other kind
 * calls SessionManager.logout. Both kinds then null the three gov_account keys through
 * SecurePrefs.putAll and delete gov_security.enc from filesDir while holding the gov_security
 * lock. Finally they navigate to register, with NavigationLambda(2) or NavigationLambda(9) as the
 * options, so the two paths differ only in the session call and the pop options.
 */
package app.navigation

import android.content.Context
import app.security2.SecurePrefs
import app.security2.SessionManager
import java.io.File
import v8.x_2

/** Clears the stored account and security data, then returns to registration. */
class ClearAccountAction(
    val context: Context,
    val navigator: x_2,
    val kind: Int,
) : oj.a_2 {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The session, the other account's database (which its dialog says is deleted) and
                // the account values are cleared before the security file, and navigation to
                // register happens only after all three steps.
                SessionManager.wipeApplication(context.applicationContext as android.app.Application)
                SecurePrefs.putAll(
                    context,
                    "gov_account",
                    mapOf<String, String?>(
                        "user_uuid" to null,
                        "auth_token" to null,
                        "user_pseudonym" to null,
                    ),
                )
                // Holding the gov_security lock keeps other code that takes the same lock from
                // touching the file during the delete. The unlock sits in finally, so an exception
                // from exists or delete does not leave the lock held.
                val lock = SecurePrefs.getLock("gov_security")
                lock.lock()
                try {
                    val file = File(context.filesDir, "gov_security" + ".enc")
                    // A missing file is skipped. The Boolean returned by delete is not checked, so
                    // navigation to register happens either way.
                    if (file.exists()) {
                        file.delete()
                    }
                } finally {
                    lock.unlock()
                }
                navigator.a("register", NavigationLambda(2))
            }
            else -> {
                SessionManager.logout()
                SecurePrefs.putAll(
                    context,
                    "gov_account",
                    mapOf<String, String?>(
                        "user_uuid" to null,
                        "auth_token" to null,
                        "user_pseudonym" to null,
                    ),
                )
                val lock = SecurePrefs.getLock("gov_security")
                lock.lock()
                try {
                    val file = File(context.filesDir, "gov_security" + ".enc")
                    if (file.exists()) {
                        file.delete()
                    }
                } finally {
                    lock.unlock()
                }
                navigator.a("register", NavigationLambda(9))
            }
        }
    }
}
