/*
 * Keeps one SQLCipher database handle for the chat store, creates or upgrades its schema, and
 * serves the home screen's reads. open loads the native libraries, opens the file with the result
 * of ByteUtils.encodeKey(key, …), runs createTables, and stores the handle in database only if the
 * schema step succeeds. closeDatabase closes the handle and clears it. The shared state is
 * database, guarded by lock: open and closeDatabase change it under the write lock, and
 * getDatabase and isOpen read it under the read lock. Every query method starts from getDatabase
 * and returns nothing, an empty list or 0 while no database is open, so open must succeed first.
 */
package app.chat.store

import android.app.Application
import android.util.Log
import app.work.ChatItemFactory
import app.util.ByteUtils
import app.home.FileModel
import app.home.MessageModel
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import net.sqlcipher.database.SQLiteDatabase

object SecureDatabase {

    /**
     * Guards every assignment and read of database, so a reader never sees a handle that open or
     * closeDatabase is still setting up or tearing down.
     */
    @JvmField
    val lock = ReentrantReadWriteLock()

    /**
     * Non-null only between a successful open and the next closeDatabase. Callers outside this
     * object should go through getDatabase so the read lock is taken.
     */
    @Volatile
    @JvmField
    var database: SQLiteDatabase? = null

    fun open(context: Application, key: ByteArray): Boolean {
        // This check runs without the write lock, so two threads can both get past it; the check
        // repeated inside lock.write stops the second one from opening a second handle.
        if (isOpen()) return true
        return try {
            // The SQLCipher native libraries must be loaded before openOrCreateDatabase, and this
            // happens on every first open attempt.
            SQLiteDatabase.loadLibs(context)
            val dbFile = context.getDatabasePath("ng_secure.db")
            // Creates the databases directory if it is missing, so openOrCreateDatabase can create
            // the file on a fresh install.
            dbFile.parentFile?.mkdirs()
            // ConversationDao is passed as the fourth argument of openOrCreateDatabase, which is
            // the database hook parameter.
            val hook = ConversationDao
            lock.write {
                if (database?.isOpen == true) return true
                val db = SQLiteDatabase.openOrCreateDatabase(
                    dbFile, ByteUtils.encodeKey(key,ChatItemFactory( 13)), null, hook
                )
                // Une mauvaise clé fait échouer createTables : le handle est fermé
                // et l'erreur est propagée au catch plus bas.
                try {
                    // createTables is the first statement run against the opened file, so any
                    // failure there, including one caused by the key, comes out of this call.
                    createTables(db!!)
                    // The handle is published only after the schema is in place, so a failed
                    // attempt never leaves a usable-looking handle in database.
                    database = db
                } catch (e: Exception) {
                    Log.e("SecureDatabase", "Échec createTables (mauvaise clé ?) — fermeture du handle", e)
                    try { db.close() } catch (_: Exception) {}
                    database = null
                    // Rethrown to the outer catch, which logs it and turns it into a false result.
                    throw e
                }
            }
            true
        } catch (e: Exception) {
            Log.e("SecureDatabase", "DB Open error", e)
            // Any exception, from loading the libraries, opening the file, the key or the schema,
            // ends as false and is never thrown to the caller.
            false
        }
    }

    fun closeDatabase() {
        lock.write {
            try {
                // A failing close is only logged, so closeDatabase itself does not throw because
                // of it.
                try { database?.close() } catch (e: Exception) { Log.w("SecureDatabase", "Erreur lors de la fermeture DB: ${e.message}") }
            } finally {
                // Runs whether or not close succeeded, so after this call isOpen() is false and
                // the query methods return empty results.
                database = null
            }
        }
    }

    fun getDatabase(): SQLiteDatabase? { lock.read { return database } }
    /**
     * A handle that was closed from outside this object still counts as not open, because isOpen
     * is checked as well as the null test.
     */
    fun isOpen(): Boolean { lock.read { return database != null && database!!.isOpen } }

    /**
     * Runs on every open, so each statement must be harmless on a database that already has it.
     * Tables and indexes use IF NOT EXISTS. Each ALTER TABLE … ADD COLUMN sits in its own try,
     * because it throws once the column exists and that error is ignored. Statements left outside
     * a try, such as the first five, sender_keys and pending_decryption, send any error up to
     * open, which then closes the handle and returns false.
     */
    fun createTables(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS conversations (contact_id TEXT PRIMARY KEY, last_message TEXT, timestamp INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id TEXT, content TEXT, is_from_me INTEGER, timestamp INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS signal_store (key_id TEXT PRIMARY KEY, key_data BLOB)")
        // In conversations, contact_id holds either a user id matching directory.user_id or a
        // group id matching groups.group_id. repairOrphanedContacts relies on both matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS directory (user_id UUID PRIMARY KEY, phone_number TEXT /* deprecated: unused since invite migration */, display_name TEXT, is_online INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE IF NOT EXISTS db_metadata (meta_key TEXT PRIMARY KEY, meta_value TEXT)")
        
        try {

        // Créer la table 'groups' si elle est manquante
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS "groups" (
                group_id TEXT PRIMARY KEY,
                name TEXT,
                description TEXT,
                avatar_url TEXT,
                owner_id TEXT
            )
        """)} catch (e: Exception) {}
        
        // Sender keys des groupes, clé primaire (address, device_id)
        
        db.execSQL("""
                            CREATE TABLE IF NOT EXISTS sender_keys (
                                address TEXT,      -- Format: groupId|senderId|deviceId
                                device_id INTEGER, -- Toujours 1 pour le moment
                                key_record BLOB,   -- Données binaires de la clé (SenderKeyRecord)
                                PRIMARY KEY (address, device_id)
                            )
                        """)
        // Existing rows get NULL for message_id. The unique index added further down on message_id
        // skips NULL and empty values, so those old rows do not clash with each other.
        try { db.execSQL("ALTER TABLE messages ADD COLUMN message_id TEXT") } catch (e: Exception) {}
        // With DEFAULT 1, rows that existed before this column was added read status 1.
        try { db.execSQL("ALTER TABLE messages ADD COLUMN status INTEGER DEFAULT 1") } catch (e: Exception) {}
        try { db.execSQL("CREATE INDEX IF NOT EXISTS idx_messages_message_id ON messages(message_id)") } catch (e: Exception) {}
        try { db.execSQL("ALTER TABLE messages ADD COLUMN group_id TEXT") } catch (e: Exception) {}
        try { db.execSQL("CREATE INDEX IF NOT EXISTS idx_messages_group ON messages(group_id)") } catch (e: Exception) {}
        try { db.execSQL("ALTER TABLE messages ADD COLUMN sender_id TEXT") } catch (e: Exception) {}

        try {db.execSQL("""
CREATE TABLE IF NOT EXISTS call_history (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    contact_id TEXT NOT NULL,
    is_video INTEGER DEFAULT 0,
    is_outgoing INTEGER DEFAULT 0,
    is_missed INTEGER DEFAULT 0,
    duration_seconds INTEGER DEFAULT 0,
    timestamp INTEGER NOT NULL
)
""".trimIndent())
        }catch (e: Exception) {} // Ignore

        try {db.execSQL("CREATE INDEX IF NOT EXISTS idx_call_history_contact ON call_history(contact_id)")
        }catch (e: Exception) {} // Ignore
        
        try {db.execSQL("CREATE INDEX IF NOT EXISTS idx_call_history_timestamp ON call_history(timestamp DESC)")
        }catch (e: Exception) {} // Ignore
        // Migration: Add is_read column to call_history
        try {
            db.execSQL("ALTER TABLE call_history ADD COLUMN is_read INTEGER DEFAULT 0")
        } catch (e: Exception) {
            // Ignore - column already exists
        }
        // Migration: Add call_id column to call_history
        try {
            db.execSQL("ALTER TABLE call_history ADD COLUMN call_id TEXT")
        } catch (e: Exception) {
            // Ignore - column already exists
        }
        // Group call support
        try { db.execSQL("ALTER TABLE call_history ADD COLUMN is_group INTEGER DEFAULT 0") } catch (e: Exception) {}
        try { db.execSQL("ALTER TABLE call_history ADD COLUMN group_id TEXT") } catch (e: Exception) {}
        // Initiator of the call (nullable TEXT)
        try { db.execSQL("ALTER TABLE call_history ADD COLUMN initiator_id TEXT") } catch (e: Exception) {}
        // Index sur call_id
        try { db.execSQL("CREATE INDEX IF NOT EXISTS idx_call_history_call_id ON call_history(call_id)") } catch (e: Exception) {}
        // Forbid duplicate call_id rows; partial index so NULL/empty call_id rows stay exempt
        try { db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_call_history_unique_call_id ON call_history(call_id) WHERE call_id IS NOT NULL AND call_id != ''") } catch (e: Exception) {}
        // Per-row terminal state of a call
        try { db.execSQL("ALTER TABLE call_history ADD COLUMN is_ended INTEGER DEFAULT 0") } catch (e: Exception) {}

        // Migration: Add local_uri column to messages
        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN local_uri TEXT")
        } catch (e: Exception) {
            // Ignore - column already exists
        }
        // Sender Key state per group
        try {
            db.execSQL("""CREATE TABLE IF NOT EXISTS sender_key_state (
    group_id TEXT PRIMARY KEY,
    key_version INTEGER DEFAULT 1,
    created_at INTEGER,
    distributed_to TEXT
)""")
        } catch (e: Exception) {}

        // Group key distribution tracking — which members received which key version
        try {
            db.execSQL("""CREATE TABLE IF NOT EXISTS sender_key_distribution (
    group_id TEXT,
    member_id TEXT,
    key_version INTEGER,
    distributed_at INTEGER,
    PRIMARY KEY (group_id, member_id)
)""")
        } catch (e: Exception) {}
        try {
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_skd_group ON sender_key_distribution(group_id)")
        } catch (e: Exception) {}
        db.execSQL("""CREATE TABLE IF NOT EXISTS pending_decryption (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    group_id TEXT,
    sender_id TEXT,
    message_id TEXT,
    payload TEXT,     
    timestamp INTEGER
)""")
        // Index on group_id
        try {
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_pending_group ON pending_decryption(group_id)")
        } catch (e: Exception) {}


        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN reply_to_id TEXT")
        } catch (e: Exception) {
            // Ignore - column already exists
        }

        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN reply_to_content TEXT")
        } catch (e: Exception) {
            // Ignore
        }

        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN reply_to_sender TEXT")
        } catch (e: Exception) {
            // Ignore
        }
        // Unique index on message_id; NULL/empty IDs stay exempt via the WHERE clause.
        try { db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_messages_unique_id ON messages(message_id) WHERE message_id IS NOT NULL AND message_id != ''") } catch (e: Exception) {}
        // Auto-expiry support (disappearing messages)
        try { db.execSQL("ALTER TABLE messages ADD COLUMN expires_at INTEGER") } catch (e: Exception) {}
        try { db.execSQL("CREATE INDEX IF NOT EXISTS idx_messages_expires ON messages(expires_at) WHERE expires_at IS NOT NULL") } catch (e: Exception) {}
        // Read by TtlManager's cleanup of orphan voice messages.
        for (column in listOf("sender", "mediaData", "vocalId")) try { db.execSQL("ALTER TABLE messages ADD COLUMN $column TEXT") } catch (_: Exception) {}
        // Local group membership roster
        try {
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS group_members_local (
                    group_id TEXT NOT NULL,
                    member_id TEXT NOT NULL,
                    PRIMARY KEY (group_id, member_id)
                )
            """.trimIndent())
        } catch (e: Exception) { /* table already exists */ }
        try { db.execSQL("CREATE INDEX IF NOT EXISTS idx_gml_group ON group_members_local(group_id)") } catch (_: Exception) {}

        // Draft text support
        try { db.execSQL("ALTER TABLE conversations ADD COLUMN draft_text TEXT") } catch (_: Exception) {}

        // Link preview cache
        try {
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS link_previews (
                    url TEXT PRIMARY KEY,
                    title TEXT,
                    description TEXT,
                    image_url TEXT,
                    site_name TEXT,
                    fetched_at INTEGER
                )
            """.trimIndent())
        } catch (_: Exception) {}

        // View-once messages
        try { db.execSQL("ALTER TABLE messages ADD COLUMN view_once INTEGER DEFAULT 0") } catch (_: Exception) {}
        try { db.execSQL("ALTER TABLE messages ADD COLUMN view_once_opened INTEGER DEFAULT 0") } catch (_: Exception) {}

        // Delete for everyone
        try { db.execSQL("ALTER TABLE messages ADD COLUMN deleted_for_everyone INTEGER DEFAULT 0") } catch (_: Exception) {}
                                 }
    

    // ── Home screen reads (HomeViewModel) ───────────────────────────────────────

    /** Stores a contact's presence in the directory (is_online 1 or 0). */
    fun updateContactOnlineStatus(userId: String, isOnline: Boolean) {
        val db = getDatabase() ?: return
        // If the user has no directory row, zero rows change and nothing is reported. If no
        // database is open, the call returns quietly on the line above.
        db.execSQL("UPDATE directory SET is_online = ? WHERE user_id = ?", arrayOf<Any>(if (isOnline) 1 else 0, userId))
    }

    /**
     * Gives every one-to-one conversation whose contact has no directory row a row of its own (named
     * by its id until the directory says otherwise), so the contact list covers every conversation.
     * Group conversations are left alone. Returns how many rows were added.
     */
    fun repairOrphanedContacts(): Int {
        val db = getDatabase() ?: return 0
        val orphans = ArrayList<String>()
        // A contact_id counts as an orphan only if it matches no directory.user_id and no group_id
        // in "groups". The table name is quoted because GROUPS is an SQLite keyword.
        db.rawQuery(
            "SELECT contact_id FROM conversations WHERE contact_id NOT IN (SELECT user_id FROM directory) " +
                "AND contact_id NOT IN (SELECT group_id FROM \"groups\")",
            arrayOf<String>()
        ).use { c -> while (c.moveToNext()) c.getString(0)?.let(orphans::add) }
        for (id in orphans) {
            // INSERT OR IGNORE skips an id that got a directory row between the query and this
            // insert. Such an id is still counted in the returned size.
            db.execSQL("INSERT OR IGNORE INTO directory (user_id, display_name) VALUES (?, ?)", arrayOf<Any>(id, id))
        }
        return orphans.size
    }

    /**
     * The [limit] most recent conversations, newest first; read again after every change of the
     * stored messages (MessageDao.messageEvents), so the flow never completes.
     */
    fun getLastMessagesForList(limit: Int): Flow<List<MessageModel>> = flow {
        // The first emission happens at once. After that, each MessageDao.messageEvents event
        // triggers a full re-read, so collectors get the whole list each time, not a change set.
        emit(readLastMessages(limit))
        MessageDao.messageEvents.collect { emit(readLastMessages(limit)) }
    }

    private fun readLastMessages(limit: Int): List<MessageModel> {
        val db = getDatabase() ?: return emptyList()
        val list = ArrayList<MessageModel>()
        // The limit goes in as a string bind argument, for example 20 becomes "20", and SQLite
        // turns it back into a number for LIMIT. Because contact_id is the primary key of
        // conversations, each contact appears at most once.
        db.rawQuery(
            "SELECT contact_id, last_message, timestamp FROM conversations ORDER BY timestamp DESC LIMIT ?",
            arrayOf(limit.toString())
        ).use { c -> while (c.moveToNext()) list.add(MessageModel(c.getString(0), c.getString(1), c.getLong(2))) }
        return list
    }

    /** The files attached to stored messages ("FILE:" contents with readable metadata), newest first. */
    fun getAllFiles(): List<FileModel> {
        val db = getDatabase() ?: return emptyList()
        val files = ArrayList<FileModel>()
        db.rawQuery(
            "SELECT message_id, contact_id, content, timestamp FROM messages WHERE content LIKE 'FILE:%' ORDER BY timestamp DESC",
            arrayOf<String>()
        ).use { c ->
            while (c.moveToNext()) {
                // Rows whose content is NULL, or whose metadata FileManager.extractMetaFromRaw
                // cannot read, are skipped and not returned with empty fields.
                val meta = FileManager.extractMetaFromRaw(c.getString(2) ?: continue) ?: continue
                // A NULL message_id or contact_id becomes an empty string, so a file from an older
                // row with no message_id is still listed.
                files.add(FileModel(c.getString(0) ?: "", c.getString(1) ?: "", meta.filename, meta.mimeType, meta.size, c.getLong(3)))
            }
        }
        return files
    }
}
