/*
 * Holds the group operations the screens call: loading the user's groups from the REST API,
 * leaving a group, and publishing outcomes through two shared flows. leaveGroup reads the local
 * "groups" row to check ownership, runs the member removal on the IO dispatcher, and only when
 * that succeeds clears the group's sender keys and local rows and then signals groupChanged.
 * showMessage wraps text in a GroupError on the messages flow for whichever screen is collecting.
 */
package app.group

import android.util.Log
import app.callflow.SuspendingTask
import app.chat.RemoveGroupMemberAction
import app.chat.store.SecureDatabase
import app.security2.SessionManager
import app.storage.CloseHelper.readGroupInfo
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.security.protocol.SenderKeyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

object GroupRepository {

    /**
     * With no replay and one extra buffer slot, tryEmit never suspends: the signal carries no
     * data, so a collector that misses one just re-reads state, and with no collectors the
     * emission is simply lost.
     */
    val groupChangedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val groupChanged: SharedFlow<Unit> = groupChangedEvents.asSharedFlow()

    /**
     * Same buffering as above: if a collector still holds one unread message, a second tryEmit
     * returns false and that message is dropped.
     */
    val messageEvents = MutableSharedFlow<GroupResult>(extraBufferCapacity = 1)
    val messages: SharedFlow<GroupResult> = messageEvents.asSharedFlow()

    /**
     * Récupère les groupes de l'utilisateur depuis l'API.
     * Renvoie une liste vide en cas d'erreur.
     */
    @JvmStatic suspend fun fetchUserGroups(): List<GroupInfoDTO> {
        var result: List<GroupInfoDTO>
        try {
            val api = RestClient.api
            val response = api.getUserGroups()
            // A null response and the caught exception below both end as an empty list, so callers
            // cannot tell "no groups" apart from a failed call.
            result = response ?: emptyList()
        } catch (e: Exception) {
            Log.w("GroupRepository", "Erreur API getUserGroups: ${e.message}")
            result = emptyList()
        }
        return result
    }

    fun showMessage(message: String) {
        messageEvents.tryEmit(GroupError(message))
    }

    suspend fun refreshOnIo() {
        // A new task with selector 2 and all other arguments null is run inside the IO context,
        // and its result is discarded.
        withContext(Dispatchers.IO) { SuspendingTask(2, null, null, null, null, null).invokeSuspend(this) }
    }

    suspend fun leaveGroup(groupId: String): Boolean {
        val currentUserId = SessionManager.userId
        val db = SecureDatabase.getDatabase()
        // If the database is closed or no row matches, group is null and group?.ownerId is null,
        // so the owner check below blocks leaving only when the session user id is null too.
        val group: GroupInfoDTO? = if (db != null) {
            // The table name is double-quoted so SQLite reads it as an identifier, not a keyword;
            // use closes the cursor, and only the first matching row is read.
            db.query("\"groups\"", null, "group_id=?", arrayOf(groupId), null, null, null).use { cursor ->
                if (cursor.moveToFirst()) readGroupInfo(cursor) else null
            }
        } else null

        if (group?.ownerId == currentUserId) {
            showMessage("Le proprietaire ne peut pas quitter le groupe")
            return false
        }

        // Local cleanup depends entirely on this Boolean: on false nothing local is touched and no
        // event is emitted.
        val success = withContext(Dispatchers.IO) { RemoveGroupMemberAction(currentUserId, groupId, 3).execute() as Boolean }
        if (success) {
            // Keys are cleared before the rows, and both deletes finish before the event, so a
            // listener reacting to groupChanged no longer finds the group locally.
            SenderKeyManager.clearGroupKeys(groupId)
            val dbRef = SecureDatabase.getDatabase()
            // With no open database the local rows stay, yet success is still returned and the
            // change event still fires.
            if (dbRef != null) {
                dbRef.delete("group_members_local", "group_id=?", arrayOf(groupId))
                dbRef.delete("\"groups\"", "group_id=?", arrayOf(groupId))
            }
            groupChangedEvents.tryEmit(Unit)
        }
        return success
    }
}
