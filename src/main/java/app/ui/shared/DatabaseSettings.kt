package app.ui.shared

import android.content.ContentValues
import app.chat.store.SecureDatabase
import net.sqlcipher.database.SQLiteDatabase

/**
 * Settings kept inside the encrypted database itself (table db_metadata): the id of the account
 * that owns it (key "owner_uuid"), which AuthViewModel compares with the session's id after an
 * unlock.
 */
object DatabaseSettings {

    /** The stored owner id; null without an open database or before the first owner is set. */
    fun getDbOwner(): String? {
        val db = SecureDatabase.getDatabase() ?: return null
        return db.query(
            "db_metadata", arrayOf("meta_value"), "meta_key = ?",
            arrayOf("owner_uuid"), null, null, null
        ).use { c -> if (c.moveToFirst()) c.getString(0) else null }
    }

    /** Stores [uuid] as the owner, replacing an earlier one; does nothing without a database. */
    fun setDbOwner(uuid: String) {
        val db = SecureDatabase.getDatabase() ?: return
        val cv = ContentValues().apply {
            put("meta_key", "owner_uuid")
            put("meta_value", uuid)
        }
        db.insertWithOnConflict("db_metadata", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
