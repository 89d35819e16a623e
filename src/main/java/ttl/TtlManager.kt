/*
 * Deletes messages, voice rows and call history once they outlive a time-to-live, with a global
 * setting and per-conversation overrides kept in a SQLCipher database. initialize creates the two
 * settings tables, loads the app_settings keys into config and the conversation_ttl rows into
 * conversationTtls, then starts a loop that runs performCleanup every ten seconds on the IO scope.
 * Each pass first removes messages past their own expires_at. If the global switch is on, it then
 * removes old messages in conversations without a stored setting, plus old calls. Last, each
 * stored conversation is cleaned by the duration getConversationTtl resolves. Setters write the
 * database first, or only memory when none is open; deletions report message ids on
 * configEventFlow, and conversation changes go out on conversationUpdateFlow.
 */
package ttl

import android.content.ContentValues
import android.util.Log
import app.settings.ConversationTtl
import app.settings.GlobalTtlSettings
import app.chat.store.SecureDatabase
import app.ui.ComposeHelpers
import com.cyvofen.govchat.data.remote.api.RestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import net.sqlcipher.database.SQLiteDatabase
import java.util.concurrent.ConcurrentHashMap

/**
 * Gestionnaire global du système TTL (Time-To-Live)
 * Gère la suppression automatique des messages et appels selon la configuration TTL
 */
object TtlManager {

    /**
     * Every cleanup coroutine runs on this IO scope; the SupervisorJob keeps one failed child from
     * cancelling the scope, so a later initialize can still launch here.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Handle of the running ten-second loop; initialize cancels it before starting a new one, so
     * repeated calls leave a single loop.
     */
    var cleanupJob: Job? = null

    /**
     * Holds GlobalTtlSettings defaults until loadGlobalTtlSettings or setGlobalTtl replaces it;
     * each cleanup pass reads the value current at that moment.
     */
    private val _config = MutableStateFlow(GlobalTtlSettings())
    val config: StateFlow<GlobalTtlSettings> = _config.asStateFlow()

    /**
     * Carries lists of deleted message ids. tryEmit never suspends: with no collector the list is
     * dropped, and once 100 emissions wait on a slow collector, further ones are lost.
     */
    private val _configEvents = MutableSharedFlow<Any>(extraBufferCapacity = 100)
    val configEventFlow = _configEvents.asSharedFlow()

    /**
     * In-memory copy of conversation_ttl keyed by conversation id; the concurrent map lets
     * setConversationTtl write while the cleanup coroutine reads.
     */
    val conversationTtls = ConcurrentHashMap<String, ConversationTtl>()
    @JvmField val _conversationUpdates = MutableSharedFlow<String>(extraBufferCapacity = 10)
    val conversationUpdateFlow = _conversationUpdates.asSharedFlow()

    /**
     * Tables must exist before the loads query them, and the map is cleared before reloading so
     * that only stored rows remain. The first cleanup runs 10 seconds after this call, then every
     * 10 seconds until cleanupJob is cancelled.
     */
    fun initialize() {
        ensureTtlTables()
        loadGlobalTtlSettings()
        conversationTtls.clear()
        loadConversationTtls()
        cleanupJob?.cancel()
        cleanupJob = scope.launch {
            while (true) {
                kotlinx.coroutines.delay(10_000)
                performCleanup()
            }
        }
        Log.i("TtlManager", "TtlManager initialisé - Global: enabled=${_config.value.enabled}")
    }

    /**
     * Both statements are idempotent; with no open database nothing is created, and the loads
     * below fall back to defaults or an empty map.
     */
    private fun ensureTtlTables() {
        val db = SecureDatabase.getDatabase() ?: return
        db.execSQL("CREATE TABLE IF NOT EXISTS app_settings (setting_key TEXT PRIMARY KEY, value TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS conversation_ttl (conversation_id TEXT PRIMARY KEY, enabled INTEGER DEFAULT -1, duration_ms INTEGER DEFAULT -1, updated_at INTEGER NOT NULL)")
    }

    /**
     * A missing key keeps its default, and a failed query leaves all three defaults: disabled, one
     * hour, enabledAt 0.
     */
    private fun loadGlobalTtlSettings() {
        val db = SecureDatabase.getDatabase() ?: run {
            _config.value = GlobalTtlSettings()
            return
        }

        var enabled = false
        // 1 heure par défaut
        var durationMs = 3_600_000L
        var enabledAt = 0L

        try {
            db.query(
                "app_settings",
                arrayOf("setting_key", "value"),
                "setting_key IN (?, ?, ?)",
                arrayOf("ttl_enabled", "ttl_default_duration", "ttl_enabled_at"),
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows are matched by key, so their order doesn't matter; ttl_enabled counts
                    // as on only for the exact string 1, and an unparsable number falls back to
                    // its default.
                    val key = cursor.getString(0) ?: continue
                    when (key) {
                        "ttl_enabled" -> enabled = cursor.getString(1) == "1"
                        "ttl_default_duration" -> durationMs = cursor.getString(1).toLongOrNull() ?: 3_600_000L
                        "ttl_enabled_at" -> enabledAt = cursor.getString(1).toLongOrNull() ?: 0L
                    }
                }
            }
        } catch (_: Exception) {
        }

        // Positional arguments go in the order duration, enabledAt, enabled, the same order
        // setGlobalTtl uses.
        _config.value = GlobalTtlSettings(
            durationMs,
            enabledAt,
            enabled
        )
    }

    /**
     * Maps the -1 sentinel that setConversationTtl stores back to null for both enabled and
     * duration_ms; any enabled value other than 1 reads as false. Rows read before an exception
     * are still added to the map.
     */
    private fun loadConversationTtls() {
        val db = SecureDatabase.getDatabase() ?: return

        val ttls = ArrayList<ConversationTtl>()

        try {
            db.query(
                "conversation_ttl",
                null,
                null,
                null,
                null,
                null,
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val enabledInt = cursor.getInt(cursor.getColumnIndexOrThrow("enabled"))
                    val durationVal = cursor.getLong(cursor.getColumnIndexOrThrow("duration_ms"))
                    ttls.add(ConversationTtl(
                        conversationId = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id")),
                        enabled = if (enabledInt == -1) null else enabledInt == 1,
                        durationMs = if (durationVal == -1L) null else durationVal,
                        updatedAt = cursor.getLong(cursor.getColumnIndexOrThrow("updated_at"))
                    ))
                }
            }
        } catch (_: Exception) {
        }

        ttls.forEach { conversationTtls[it.conversationId] = it }
    }

    /**
     * Runs the passes in a fixed order each tick; an earlier pass may already have removed rows a
     * later one would match, which only lowers the later counts.
     */
    private suspend fun performCleanup() = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        cleanupExpiredMessages(now)

        // The global pass deletes messages older than the default duration in every conversation
        // without a setting of its own (those follow the loop below), plus the call history.
        // Example: now 10_000_000, duration 3_600_000, threshold 6_400_000.
        _config.value.let { globalConfig ->
            if (!globalConfig.enabled) return@let

            val globalThreshold = now - globalConfig.defaultDurationMs
            cleanupMessages(globalThreshold)
            // Calls follow only the global duration; cleanupCalls checks the enabled flag again
            // against the config current at that moment.
            SecureDatabase.getDatabase()?.let { db -> cleanupCalls(db, now) }
        }

        // The snapshot lets setConversationTtl change the map during the loop. Each conversation
        // keeps the time getConversationTtl gives it: none when disabled, or when unset while the
        // global switch is off.
        conversationTtls.values.toList().forEach { conversationTtl ->
            val effectiveTtl = getConversationTtl(conversationTtl.conversationId)
            // Example: with global on at 3_600_000, a conversation stored with enabled null and
            // duration 600_000 resolves to 600_000, so at now 10_000_000 its messages before
            // 9_400_000 are deleted.
            if (effectiveTtl != null) {
                val threshold = now - effectiveTtl
                cleanupMessages(threshold, conversationTtl.conversationId)
            }
        }
    }

    /**
     * Messages stored with their own expiry (expires_at, such as a received message's ttlMs) go once
     * it has passed, in every conversation, as the first commit's expires_at cleanup (pending
     * app/callflow/BackgroundWorker) does: their conversations' previews are written again and
     * their ids go out on configEventFlow.
     */
    private fun cleanupExpiredMessages(now: Long) {
        // The query and the delete share the where clause and arguments, so the ids and contacts
        // gathered describe the rows then deleted; expires_at > 0 keeps rows holding 0 from
        // counting as expired.
        val db = SecureDatabase.getDatabase() ?: return
        val where = "expires_at IS NOT NULL AND expires_at > 0 AND expires_at < ?"
        val args = arrayOf(now.toString())
        val expired = ArrayList<String>()
        val contacts = HashSet<String>()
        try {
            db.query("messages", arrayOf("message_id", "contact_id"), where, args, null, null, null).use { c ->
                while (c.moveToNext()) { c.getString(0)?.let(expired::add); c.getString(1)?.let(contacts::add) }
            }
            // Previews are rewritten and ids sent only when at least one row went; a failure
            // anywhere skips both and is logged.
            if (db.delete("messages", where, args) > 0) {
                contacts.forEach { updateLastMessage(db, it) }
                _configEvents.tryEmit(expired)
            }
        } catch (e: Exception) {
            Log.e("TtlManager", "Erreur nettoyage TTL", e)
        }
    }

    /**
     * With no conversationId this is the global pass; otherwise it is limited to one conversation.
     * Message rows go first, then voice rows in their own try block, so a voice failure is logged
     * separately and leaves the message deletion in place.
     */
    private suspend fun cleanupMessages(timestampThreshold: Long, conversationId: String? = null) {
        val db = SecureDatabase.getDatabase() ?: return

        try {
            // The conversation filter matches on the contact_id column; without one, conversations
            // with their own setting (conversation_ttl) are left to their own pass.
            val (where, args) = if (conversationId == null)
                "timestamp < ? AND contact_id NOT IN (SELECT conversation_id FROM conversation_ttl)" to arrayOf(timestampThreshold.toString())
            else
                    "timestamp < ? AND contact_id = ?" to arrayOf(
                        timestampThreshold.toString(),
                        conversationId
                    )

            // The deleted messages' ids go out on configEventFlow, which the open chat (drops them)
            // and home (reloads its previews) collect.
            val messageIds = ArrayList<String>()
            val contacts = HashSet<String>()
            // Ids and contacts are read before the delete, since the removed rows can't be queried
            // afterwards.
            db.query("messages", arrayOf("message_id", "contact_id"), where, args, null, null, null).use { c ->
                while (c.moveToNext()) { c.getString(0)?.let { messageIds.add(it) }; c.getString(1)?.let(contacts::add) }
            }
            val deletedCount = db.delete("messages", where, args)

            if (deletedCount > 0) {
                _configEvents.tryEmit(messageIds)
                // Each conversation that lost messages gets its summary written again.
                contacts.forEach { updateLastMessage(db, it) }

                Log.i("TtlManager", buildString {
                    append("Nettoyage TTL: ")
                    append(deletedCount)
                    append(" messages supprimés")
                    if (conversationId != null) {
                        append(" (conversation: ")
                        append(conversationId)
                        append(")")
                    }
                    append(" timestamp < ")
                    append(timestampThreshold)
                })
            }

            // Nettoyer aussi les messages vocaux orphelins (rows mediaData NULL qui ont un vocal_id)
            try {
                // motif avec underscore
                val patUnderscore = "vocal_%"
                // motif avec tiret
                val patDash = "vocal-%"

                // When a conversation is given, voice rows are matched on the sender column rather
                // than contact_id; only rows older than the threshold with mediaData NULL qualify.
                val (queryWhereUnderscore, queryArgsUnderscore) = if (conversationId == null)
                    "timestamp < ? AND mediaData IS NULL AND vocalId LIKE ?" to arrayOf(timestampThreshold.toString(), patUnderscore)
                else
                    "timestamp < ? AND sender = ? AND mediaData IS NULL AND vocalId LIKE ?" to arrayOf(timestampThreshold.toString(), conversationId, patUnderscore)

                val (queryWhereDash, queryArgsDash) = if (conversationId == null)
                    "timestamp < ? AND mediaData IS NULL AND vocalId LIKE ?" to arrayOf(timestampThreshold.toString(), patDash)
                else
                    "timestamp < ? AND sender = ? AND mediaData IS NULL AND vocalId LIKE ?" to arrayOf(timestampThreshold.toString(), conversationId, patDash)

                // collecter ids correspondants aux deux motifs
                val idsToDelete = ArrayList<String>()
                // In LIKE, _ stands for any one character, so the vocal_% query already matches
                // ids starting vocal-; the contains check keeps such ids from being listed twice.
                db.query("messages", arrayOf("id"), queryWhereUnderscore, queryArgsUnderscore, null, null, null).use { vc ->
                    while (vc.moveToNext()) idsToDelete.add(vc.getString(0))
                }
                db.query("messages", arrayOf("id"), queryWhereDash, queryArgsDash, null, null, null).use { vc ->
                    while (vc.moveToNext()) {
                        val id = vc.getString(0)
                        if (!idsToDelete.contains(id)) idsToDelete.add(id)
                    }
                }

                // Supprimer les enregistrements vocaux associés
                val ids = idsToDelete.toList()
                // Called with the full id list even when it is empty; its returned count only
                // feeds the log below.
                val deletedVoices = app.callflow.VoiceMessageManager.deleteVoices(ids)

                // Supprimer les lignes de messages correspondantes, par lots, et les compter
                val deletedMsgCount = if (ids.isNotEmpty()) {
                    var count = 0
                    // Batches of 900 keep each statement's placeholders under SQLite's common 999
                    // bound-parameter limit; for example, 2_000 ids run as 900, 900 and 200, with
                    // the counts summed.
                    for (batch in ids.chunked(900)) {
                        val ph = batch.joinToString(",") { "?" }
                        count += db.delete("messages", "id IN ($ph)", batch.toTypedArray())
                    }
                    count
                } else 0

                if (deletedVoices > 0 || deletedMsgCount > 0) {
                    Log.i("TtlManager", buildString {
                        append("Nettoyage TTL vocaux: ")
                        append(deletedVoices)
                        append(" vocal records et fichiers supprimés, ")
                        append(deletedMsgCount)
                        append(" lignes messages supprimées")
                        if (conversationId != null) {
                            append(" (conversation: ")
                            append(conversationId)
                            append(")")
                        }
                        append(" timestamp < ")
                        append(timestampThreshold)
                    })
                }
            } catch (e: Exception) {
                Log.e("TtlManager", "Erreur nettoyage TTL vocaux", e)
            }

        } catch (e: Exception) {
            Log.e("TtlManager", "Erreur nettoyage TTL messages", e)
        }
    }

    /**
     * Deletes each path through RestClient.api in turn; a failure on one path is ignored, and the
     * loop moves on to the next.
     */
    suspend fun deleteFiles(paths: ArrayList<String>) {

        for (path in paths) {
            try {
                RestClient.api.deleteFile(path)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Example: with now 10_000_000 and duration 3_600_000, call_history rows with timestamp below
     * 6_400_000 are removed; a disabled config removes nothing.
     */
    private fun cleanupCalls(db: SQLiteDatabase, now: Long) {
        val globalConfig = _config.value
        if (!globalConfig.enabled) return

        val timestampThreshold = now - globalConfig.defaultDurationMs
        try {
            val deletedCount = db.delete("call_history", "timestamp < ?", arrayOf(timestampThreshold.toString()))

            if (deletedCount > 0) {
                Log.i("TtlManager", "Nettoyage TTL appels: $deletedCount appels supprimés")
            }

        } catch (e: Exception) {
            Log.e("TtlManager", "Erreur nettoyage TTL appels", e)
        }
    }

    /**
     * Picks the newest remaining message by timestamp; a conversation left empty gets an empty
     * preview and timestamp 0 rather than losing its row.
     */
    private fun updateLastMessage(db: SQLiteDatabase, contactId: String) {
        try {
            db.query(
                "messages",
                arrayOf("content", "timestamp"),
                "contact_id = ?",
                arrayOf(contactId),
                null,
                null,
                "timestamp DESC",
                "1"
            ).use { cursor ->
                val lastMsg: String
                val lastTs: Long
                if (cursor.moveToFirst()) {
                    lastMsg = cursor.getString(0) ?: ""
                    lastTs = cursor.getLong(1)
                } else {
                    lastMsg = ""
                    lastTs = 0L
                }
                val db = SecureDatabase.getDatabase()
                if (db != null) {
                    // On a conflict, REPLACE deletes the existing row and inserts this one, so
                    // conversations columns not set here take their defaults.
                    db.insertWithOnConflict("conversations", null, ContentValues().apply {
                        put("contact_id", contactId)
                        put("last_message", lastMsg)
                        put("timestamp", lastTs)
                    }, SQLiteDatabase.CONFLICT_REPLACE)
                }
            }
        } catch (e: Exception) {
            Log.e("TtlManager", "Erreur updateLastMessage pour $contactId", e)
        }
    }

    /**
     * enabledAt marks when the global switch last turned on. Switching on from off stamps now,
     * staying on keeps the earlier time, and switching off resets it to 0; for example, a setting
     * on since 5_000 that gets a new duration keeps 5_000.
     */
    @JvmStatic fun setGlobalTtl(durationMs: Long, enabled: Boolean) {
        val now = System.currentTimeMillis()
        val current = _config.value
        val enabledAt = when {
            !enabled -> 0L
            !current.enabled -> now
            else -> current.enabledAt
        }
        val newConfig = GlobalTtlSettings(durationMs, enabledAt, enabled)

        // Settings are saved before config changes; without an open database only the in-memory
        // config changes, and the next initialize replaces it.
        SecureDatabase.getDatabase()?.let { db ->
            ComposeHelpers.saveSetting(db, "ttl_enabled", if (enabled) "1" else "0")
            ComposeHelpers.saveSetting(db, "ttl_default_duration", durationMs.toString())
            ComposeHelpers.saveSetting(db, "ttl_enabled_at", enabledAt.toString())
        }

        _config.value = newConfig
    }

    /**
     * A null enabled or durationMs means inherit; both are stored as -1 and read back as null by
     * loadConversationTtls.
     */
    fun setConversationTtl(conversationId: String, enabled: Boolean?, durationMs: Long?) {
        val newTtl = ConversationTtl(conversationId, enabled, durationMs, System.currentTimeMillis())

        SecureDatabase.getDatabase()?.let { db ->
            db.replace("conversation_ttl", null, ContentValues().apply {
                put("conversation_id", conversationId)
                put("enabled", when (enabled) {
                    true -> 1
                    false -> 0
                    else -> -1
                })
                put("duration_ms", durationMs ?: -1L)
                put("updated_at", System.currentTimeMillis())
            })
        }

        // The map is updated even with no database, so the change applies to cleanup until the
        // next initialize; the id then goes out on conversationUpdateFlow.
        conversationTtls[conversationId] = newTtl
        _conversationUpdates.tryEmit(conversationId)
    }

    /**
     * Returns the effective duration in ms, or null for no deletion. With a global default of
     * 3_600_000: enabled false gives null; enabled true uses its own duration, or 3_600_000 even
     * when global is off; enabled null, or no entry, follows the global switch and uses its own
     * duration if set.
     */
    fun getConversationTtl(conversationId: String): Long? {
        val convTtl = conversationTtls[conversationId]
        val globalConfig = _config.value

        return when {
            convTtl?.enabled == false -> null
            convTtl?.enabled == true -> convTtl.durationMs ?: globalConfig.defaultDurationMs
            globalConfig.enabled -> convTtl?.durationMs ?: globalConfig.defaultDurationMs
            else -> null
        }
    }
}
