/*
 * Restores authentication at startup. If the secure database is open and a user_uuid is stored, it
 * reads the database owner id. It passes that id and the session manager's user id to
 * ApplySessionAction on the Main dispatcher. Otherwise it reads the stored security mode and
 * either starts USB key detection or clears syncInProgress.
 */
package app.auth2

import android.app.Application
import app.chat.store.SecureDatabase
import app.security2.SecurePrefs
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RestoreAuthAction(viewModel: AuthViewModel) {
    viewModel.authStateFlow.value = AuthState.Waiting
    if (SecureDatabase.isOpen()) {
        val account = SecurePrefs.getString(viewModel.getApplication<Application>(), "gov_account", "user_uuid")
        if (account != null) {
            val db = SecureDatabase.getDatabase()
            val existingUuid = if (db != null) {
                db.query("db_metadata", arrayOf("meta_value"), "meta_key = ?",
                    arrayOf("owner_uuid"), null, null, null).use { c -> if (c.moveToFirst()) c.getString(0) else null }
            } else null
            // The compared id comes from SessionManager; the user_uuid read from prefs only gates
            // this path.
            val userUuid = SessionManager.userId
            withContext(Dispatchers.Main) {
                ApplySessionAction(userUuid, viewModel, existingUuid)
            }
            return
        }
    }
    val modeStr = SecurePrefs.getString(viewModel.getApplication<Application>(), "gov_security", "security_mode")
    // A missing or unrecognised value falls back to NONE.
    val mode = when (modeStr) {
        "YUBIKEY" -> app.security2.SecurityMode.YUBIKEY
        "PASSWORD" -> app.security2.SecurityMode.PASSWORD
        else -> app.security2.SecurityMode.NONE
    }
    // A stored challenge alone triggers key detection, even when the mode reads PASSWORD or NONE.
    val hasCr = SecurePrefs.getString(viewModel.getApplication<Application>(), "gov_security", "yubikey_challenge") != null
    if (mode == app.security2.SecurityMode.YUBIKEY || hasCr) {
        viewModel.loadingStateFlow.value = true
        viewModel.usbController.startDetection()
    } else if (mode == app.security2.SecurityMode.PASSWORD) {
        // PASSWORD and NONE both only clear syncInProgress here.
        viewModel.syncInProgress = false
    } else {
        viewModel.syncInProgress = false
    }
}
