package app.storage

import android.content.ContentValues
import android.database.Cursor
import app.chat.store.SecureDatabase
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import java.time.Instant
import net.sqlcipher.database.SQLiteDatabase

/**
 * Reads and writes the local copy of the user's groups: the "groups" table (one row per group)
 * and the group_members_local roster (one row per group and member).
 */
object CloseHelper {

    /**
     * Stores each group's row, replacing an earlier one with the same id. A group that carries a
     * member list also has its roster replaced by that list; a null list leaves the roster as it
     * is. Without an open database nothing is stored.
     */
    fun saveGroup(groups: List<GroupInfoDTO>) {
        val db = SecureDatabase.getDatabase() ?: return
        for (group in groups) {
            val cv = ContentValues().apply {
                put("group_id", group.groupId)
                put("name", group.name)
                put("description", group.description)
                put("avatar_url", group.avatarUrl)
                put("owner_id", group.ownerId)
            }
            // The table name is quoted because GROUPS is an SQL keyword in SQLite.
            db.insertWithOnConflict("\"groups\"", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            val members = group.members ?: continue
            db.delete("group_members_local", "group_id=?", arrayOf(group.groupId))
            for (memberId in members.distinct()) {
                val row = ContentValues().apply {
                    put("group_id", group.groupId)
                    put("member_id", memberId)
                }
                db.insertWithOnConflict("group_members_local", null, row, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
    }

    /**
     * The group in the cursor's current "groups" row, without members. The table keeps no
     * creation time, so createdAt is empty.
     */
    fun readGroup(cursor: Cursor): GroupInfoDTO {
        return GroupInfoDTO(
            groupId = cursor.getString(cursor.getColumnIndexOrThrow("group_id")),
            name = cursor.getString(cursor.getColumnIndexOrThrow("name")) ?: "",
            description = cursor.getString(cursor.getColumnIndexOrThrow("description")) ?: "",
            avatarUrl = cursor.getString(cursor.getColumnIndexOrThrow("avatar_url")),
            ownerId = cursor.getString(cursor.getColumnIndexOrThrow("owner_id")) ?: "",
            createdAt = "",
            members = emptyList()
        )
    }

    /**
     * The group in the cursor's current "groups" row, with its members from the local roster.
     */
    fun readGroupInfo(cursor: Cursor): GroupInfoDTO {
        val group = readGroup(cursor)
        return group.copy(members = getGroupMemberIds(group.groupId))
    }

    /**
     * The member ids stored for [groupId]; empty when none are stored or the database is closed.
     */
    fun getGroupMemberIds(groupId: String): List<String> {
        val db = SecureDatabase.getDatabase() ?: return emptyList()
        val ids = ArrayList<String>()
        db.query("group_members_local", arrayOf("member_id"), "group_id=?", arrayOf(groupId), null, null, null).use { c ->
            while (c.moveToNext()) ids.add(c.getString(0))
        }
        return ids
    }

    /**
     * The current time as an ISO-8601 UTC timestamp, used as createdAt for a group rebuilt from
     * its local row. [groupId] does not change the result.
     */
    fun nowIso(groupId: String): String = Instant.now().toString()
}
