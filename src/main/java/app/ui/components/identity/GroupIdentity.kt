package app.ui.components.identity

import app.chat.store.SecureDatabase

/**
 * True when [id] names a stored group (a row of the "groups" table). Group ids have no form of
 * their own here, so the table decides. False without a database.
 */
fun isGroupIdentifier(id: String): Boolean {
    val db = SecureDatabase.getDatabase() ?: return false
    // The table name is quoted because GROUPS is an SQL keyword.
    return db.rawQuery("SELECT 1 FROM \"groups\" WHERE group_id = ? LIMIT 1", arrayOf(id)).use { it.moveToFirst() }
}
