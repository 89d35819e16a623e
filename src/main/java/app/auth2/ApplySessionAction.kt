/*
 * Turns a known session user id into an auth state by comparing it with the owner id stored in the
 * database metadata. A blank id gives an error. No stored owner, or the same owner, starts crypto
 * and authenticates. A different owner yields an identity conflict. syncInProgress is cleared in
 * every case.
 */
package app.auth2

import app.chat.store.SecureDatabase
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.AuthState

suspend fun ApplySessionAction(userUuid: String, viewModel: AuthViewModel, existingUuid: String?) {
    if (userUuid.isBlank()) {
        viewModel.authStateFlow.value = AuthState.Error("Session invalide")
    } else if (existingUuid == null) {
        val db = SecureDatabase.getDatabase()
        // When getDatabase returns null, the owner is not recorded, but the user is still
        // authenticated.
        if (db != null) {
            val cv = android.content.ContentValues().apply { put("meta_key", "owner_uuid"); put("meta_value", userUuid) }
            db.insertWithOnConflict("db_metadata", null, cv, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
        }
        SessionManager.initCrypto()
        viewModel.authStateFlow.value = AuthState.Authenticated
    } else if (existingUuid == userUuid) {
        SessionManager.initCrypto()
        viewModel.authStateFlow.value = AuthState.Authenticated
    } else {
        viewModel.authStateFlow.value = AuthState.IdentityConflict(existingUuid, userUuid)
    }
    viewModel.syncInProgress = false
}
