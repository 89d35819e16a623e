/*
 * Persists Signal protocol key material and group key bookkeeping in an encrypted SQLite database,
 * fetching it from SecureDatabase.getDatabase() on every call and treating a null result as
 * nothing to do. Sessions and pre-keys share one key/value table whose key_id prefix (session_,
 * preKey_) marks the kind of record. Group sender keys sit in their own table under a composite
 * "distributionId|name|deviceId" address. Two more tables track each group's current sender key
 * version and which members received which version, so getMembersNeedingKey can report who still
 * needs a key after incrementSenderKeyVersion. Most methods log and swallow database errors and
 * return a default; savePreKeys, saveSenderKey, existsSenderKey and the query in loadSenderKey let
 * exceptions propagate.
 */
package com.cyvofen.govchat.security.protocol

import android.content.ContentValues
import android.util.Log
import java.io.IOException
import java.util.UUID
import net.sqlcipher.database.SQLiteDatabase
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord
import org.signal.libsignal.protocol.state.PreKeyRecord
import app.chat.store.SecureDatabase

/**
 * Signal Store DAO
 * Persistência das tabelas signal_store e sender_key*.
 */
object SignalStoreDAO {
    private const val TAG = "SignalStoreDAO"
    /**
     * Key/value table with key_id and key_data columns; the record kind is recoverable only from
     * the key_id prefix.
     */
    private const val TABLE_NAME = "signal_store"
    
    private const val TABLE_SENDER_KEY_STATE = "sender_key_state"
    private const val TABLE_SENDER_KEY_DISTRIBUTION = "sender_key_distribution"
    private const val TABLE_SENDER_KEYS = "sender_keys"

    // --- Genéricos ---
    
    fun save(keyId: String, data: ByteArray) {
        // With no open database the write is dropped after logging, and the caller gets no signal
        // that nothing was persisted.
        val db = SecureDatabase.getDatabase() ?: run { Log.e(TAG, "Database not open, cannot save $keyId"); return }
        try {
            val cv = ContentValues().apply {
                put("key_id", keyId)
                put("key_data", data)
            }
            // CONFLICT_REPLACE turns a constraint clash into an overwrite, so re-saving an
            // existing keyId replaces its blob instead of failing, provided the table constrains
            // key_id.
            db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
        } catch (e: Exception) { Log.e(TAG, "Failed to save key: $keyId", e) }
    }

    fun load(keyId: String): ByteArray? {
        val db = SecureDatabase.getDatabase() ?: return null
        return try {
            val cursor = db.query(TABLE_NAME, arrayOf("key_data"), "key_id=?", arrayOf(keyId), null, null, null)
            // Only the first matching row is read; an absent key yields null, and use closes the
            // cursor on both paths.
            cursor.use { if (it.moveToFirst()) it.getBlob(0) else null }
        } catch (e: Exception) { 
            Log.e(TAG, "Failed to load key: $keyId", e)
            null 
        }
    }

    fun delete(keyId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        try { 
            db.delete(TABLE_NAME, "key_id=?", arrayOf(keyId)) 
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete key: $keyId", e)
        }
    }

    fun exists(keyId: String): Boolean {
        val db = SecureDatabase.getDatabase() ?: return false
        return try {
            // Selects the constant 1 so no blob is read; moveToFirst is true exactly when at least
            // one row matched.
            db.query(TABLE_NAME, arrayOf("1"), "key_id=?", arrayOf(keyId), null, null, null).use { it.moveToFirst() }
        } catch (e: Exception) { 
            Log.e(TAG, "Error checking existence of $keyId", e)
            false 
        }
    }

    // --- Sessions & PreKeys ---

    fun getAllSessions(): Map<String, ByteArray> {
        val db = SecureDatabase.getDatabase() ?: return emptyMap()
        val map = mutableMapOf<String, ByteArray>()
        try {
            // In SQL LIKE the underscore matches any single character, so this pattern selects
            // every key_id that starts with "session" followed by at least one more character.
            val cursor = db.query(TABLE_NAME, arrayOf("key_id", "key_data"), "key_id LIKE 'session_%'", null, null, null, null)
            // Map keys keep their full key_id including the prefix, so callers must strip it
            // themselves; a duplicate key_id would keep the last row read.
            cursor.use { while (it.moveToNext()) map[it.getString(0)] = it.getBlob(1) }
        } catch (e: Exception) { Log.e(TAG, "Failed to load sessions", e) }
        return map
    }

    fun getAllPreKeys(): Map<String, ByteArray> {
        val db = SecureDatabase.getDatabase() ?: return emptyMap()
        val map = mutableMapOf<String, ByteArray>()
        try {
            val cursor = db.query(TABLE_NAME, arrayOf("key_id", "key_data"), "key_id LIKE 'preKey_%'", null, null, null, null)
            cursor.use { while (it.moveToNext()) map[it.getString(0)] = it.getBlob(1) }
        } catch (e: Exception) { Log.e(TAG, "Failed to load PreKeys", e) }
        return map
    }

    /**
     * All records are written in one transaction: endTransaction in finally rolls everything back
     * unless setTransactionSuccessful was reached, and any exception propagates to the caller.
     */
    fun savePreKeys(keys: List<PreKeyRecord>) {
        val db = SecureDatabase.getDatabase() ?: return
        db.beginTransaction(); try {
            for (record in keys) {
                // Record id 42 becomes "preKey_42", the same prefix getAllPreKeys scans for.
                val id = "preKey_${record.id}"
                val cv = ContentValues().apply { put("key_id", id); put("key_data", record.serialize()) }
                db.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally { db.endTransaction() }
    }

    // --- Sender Keys (GroupStore) ---

    @Throws(IOException::class)
    fun loadSenderKey(sender: SignalProtocolAddress, distributionId: UUID): SenderKeyRecord? {
        val db = SecureDatabase.getDatabase() ?: return null
        val address = sender.name
        val deviceId = sender.deviceId
        // Chave de busca: [distributionId|name|deviceId]
        val lookupKey = "$distributionId|$address|$deviceId"
        
        // The device_id filter repeats what the composite key already encodes; both must match for
        // a hit.
        val cursor = db.query(TABLE_SENDER_KEYS, arrayOf("key_record"), "address=? AND device_id=?", 
                            arrayOf(lookupKey, deviceId.toString()), null, null, null)
        return cursor.use {
            if (it.moveToFirst()) {
                try {
                    // Parsing the stored blob can fail; the row is then deleted and null is
                    // returned, so the caller sees the same result as a missing key.
                    SenderKeyRecord(it.getBlob(0))
                } catch (e: Exception) {
                    Log.e(TAG, "Corrupted SenderKey, deleting...", e)
                    deleteSenderKey(sender, distributionId)
                    null
                }
            } else null
        }
    }

    fun saveSenderKey(sender: SignalProtocolAddress, distributionId: UUID, record: SenderKeyRecord) {
        val db = SecureDatabase.getDatabase() ?: return
        // Must be built exactly as in loadSenderKey, deleteSenderKey and existsSenderKey, or
        // lookups for this record will miss.
        val lookupKey = "$distributionId|${sender.name}|${sender.deviceId}"
        val cv = ContentValues().apply {
            put("address", lookupKey)
            put("device_id", sender.deviceId)
            put("key_record", record.serialize())
        }
        // Unlike the generic save, this insert is not wrapped in try, so database errors reach the
        // caller.
        db.insertWithOnConflict(TABLE_SENDER_KEYS, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteSenderKey(sender: SignalProtocolAddress, distributionId: UUID) {
        val db = SecureDatabase.getDatabase() ?: return
        val lookupKey = "$distributionId|${sender.name}|${sender.deviceId}"
        try {
            db.delete(TABLE_SENDER_KEYS, "address=?", arrayOf(lookupKey))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete SenderKey", e)
        }
    }

    @Throws(IOException::class)
    fun existsSenderKey(sender: SignalProtocolAddress, distributionId: UUID): Boolean {
        val db = SecureDatabase.getDatabase() ?: return false
        val lookupKey = "$distributionId|${sender.name}|${sender.deviceId}"
        // Not wrapped in try; database errors propagate to the caller.
        return db.query(TABLE_SENDER_KEYS, arrayOf("1"), "address=?", arrayOf(lookupKey), null, null, null)
            .use { it.moveToFirst() }
    }

    // --- Versionamento de Sender Keys ---

    /**
     * Incrementa a versão da Sender Key de um grupo.
     */
    fun incrementSenderKeyVersion(groupId: String): Int {
        // Without a database nothing is written and 1 is returned.
        val db = SecureDatabase.getDatabase() ?: return 1
        try {
            // getSenderKeyVersion yields 0 when the group has no state row, so the first increment
            // of a new group gives 1; an existing version 3 becomes 4.
            val currentVersion = getSenderKeyVersion(groupId)
            val newVersion = currentVersion + 1
            
            val cv = ContentValues().apply {
                put("group_id", groupId)
                put("key_version", newVersion)
                put("created_at", System.currentTimeMillis())
                // Each bump clears distributed_to; distribution rows for older versions stay, but
                // getMembersNeedingKey filters by version, so they no longer count.
                put("distributed_to", "")  // Reset
            }
            db.insertWithOnConflict(
                TABLE_SENDER_KEY_STATE, null, cv, SQLiteDatabase.CONFLICT_REPLACE
            )
            
            Log.i(TAG, "Key version incremented for group ${groupId.take(8)}: $currentVersion -> $newVersion")
            return newVersion
        } catch (e: Exception) {
            Log.e(TAG, "Failed to increment key version", e)
            // A failed write also returns 1, which callers cannot tell apart from a fresh group.
            return 1
        }
    }
    
    /**
     * Retorna a versão atual da Sender Key para um grupo.
     */
    fun getSenderKeyVersion(groupId: String): Int {
        val db = SecureDatabase.getDatabase() ?: return 0
        return try {
            val cursor = db.query(TABLE_SENDER_KEY_STATE, arrayOf("key_version"),
                                 "group_id=?", arrayOf(groupId), null, null, null)
            cursor.use {
                // 0 stands both for "no state row" and, in the catch below, for a read failure.
                if (it.moveToFirst()) it.getInt(0) else 0
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get key version for group $groupId", e)
            0
        }
    }
    
    /**
     * Marca um membro como tendo recebido a SenderKey para uma versão específica.
     * Usado para rastrear quais membros já receberam a chave.
     */
    fun markKeyDistributed(groupId: String, memberId: String, keyVersion: Int) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            val cv = ContentValues().apply {
                put("group_id", groupId)
                put("member_id", memberId)
                put("key_version", keyVersion)
                put("distributed_at", System.currentTimeMillis())
            }
            db.insertWithOnConflict(
                TABLE_SENDER_KEY_DISTRIBUTION, null, cv, SQLiteDatabase.CONFLICT_REPLACE
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to mark key distributed", e)
        }
    }
    
    /**
     * Retorna lista de membros que ainda não receberam a chave da versão especificada.
     */
    fun getMembersNeedingKey(
        groupId: String,
        currentMembers: List<String>,
        currentVersion: Int
    ): List<String> {
        // Without a database every current member is treated as still needing the key.
        val db = SecureDatabase.getDatabase() ?: return currentMembers
        val alreadyReceived = mutableSetOf<String>()
        
        try {
            val cursor = db.query(
                TABLE_SENDER_KEY_DISTRIBUTION,
                arrayOf("member_id"),
                "group_id=? AND key_version=?",
                arrayOf(groupId, currentVersion.toString()),
                null, null, null
            )
            cursor.use {
                while (it.moveToNext()) {
                    alreadyReceived.add(it.getString(0))
                }
            }
            
            // Keeps the order and any duplicates of currentMembers; with members [a, b, c] and b
            // already recorded for this version, the result is [a, c].
            return currentMembers.filter { it !in alreadyReceived }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get members needing key", e)
            // On a query error the full member list is returned, so callers would redistribute to
            // everyone.
            return currentMembers
        }
    }
    
    // --- Rastreamento de distribuição ---
    
    fun initSenderKeyState(groupId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            val cv = ContentValues().apply {
                put("group_id", groupId)
                // A new group starts at version 1, and CONFLICT_IGNORE leaves an existing row
                // untouched, so calling this again does not reset a higher version when group_id
                // is constrained.
                put("key_version", 1)
                put("created_at", System.currentTimeMillis())
                put("distributed_to", "")
            }
            db.insertWithOnConflict(
                TABLE_SENDER_KEY_STATE, null, cv, SQLiteDatabase.CONFLICT_IGNORE
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to init key state for group $groupId", e)
        }
    }
    
    fun removeDistributionRecord(groupId: String, memberId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            // Removes the member's records for every key version of the group, not just the
            // current one.
            db.delete(
                TABLE_SENDER_KEY_DISTRIBUTION,
                "group_id=? AND member_id=?",
                arrayOf(groupId, memberId)
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to remove distribution record", e)
        }
    }
    
    fun clearDistributionRecords(groupId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            // Drops the records of all members and all versions, so getMembersNeedingKey will then
            // return every member.
            db.delete(TABLE_SENDER_KEY_DISTRIBUTION, "group_id=?", arrayOf(groupId))
        } catch (e: Exception) {
            Log.e(TAG, "Failed to clear distribution records", e)
        }
    }
    
    fun deleteAllSenderKeysForGroup(distributionId: UUID) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            // Deletar TODOS os senderkeys deste grupo (todos os participantes)
            val rowsDeleted = db.delete(
                TABLE_SENDER_KEYS,
                "address LIKE ?",
                arrayOf("$distributionId|%")
            )
            Log.i(TAG, "Deleted ALL SenderKeys for group ${distributionId.toString().take(8)}: $rowsDeleted row(s)")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete group SenderKeys", e)
        }
    }
}
