/*
 * Keeps small string maps per name, each stored as JSON encrypted under that name's own Keystore
 * key in filesDir/<name>.enc. Every public call takes the name's lock, and readMap decrypts the
 * whole file into a map. put calls change that map, and writeMap encrypts it again and overwrites
 * the file. A read that fails deletes the file and yields an empty map, while a write that fails
 * is logged and rethrown.
 */
package app.security2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.contacts.readAllBytes
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyStore
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.concurrent.withLock

/**
 * Stockage clé/valeur chiffré basé sur le Keystore Android.
 * Le chiffrement AES-256-GCM utilise une clé du Keystore propre à chaque nom de fichier.
 * Chaque nom de fichier (ex: "gov_account") correspond à un fichier .enc chiffré.
 * Les opérations de lecture/écriture sont verrouillées par nom de fichier pour éviter les I/O concurrentes.
 */
object SecurePrefs {

    private val gson = Gson()
    /**
     * A plain map, so every access goes through synchronized in getLock; each name keeps one lock
     * for the life of the process.
     */
    private val lockMap = mutableMapOf<String, ReentrantLock>()

    /**
     * Public so callers can hold the lock while touching the .enc file directly; being reentrant,
     * the holder may still call getString or putString inside.
     */
    fun getLock(name: String): ReentrantLock {
        return synchronized(lockMap) {
            lockMap.getOrPut(name) { ReentrantLock() }
        }
    }

    private fun getOrCreateKey(name: String): SecretKey {
        val aliasName = "GovChat_Prefs_$name"
        // The AndroidKeyStore must be loaded before it can be queried, and it takes no stream or
        // password.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        if (keyStore.containsAlias(aliasName)) {
            // Reusing the alias keeps older files readable; if the alias is gone, a new key is
            // made and readMap then fails and deletes the file.
            return keyStore.getKey(aliasName, null) as SecretKey
        }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        
        val parameterSpec = KeyGenParameterSpec.Builder(
            aliasName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        keyGenerator.init(parameterSpec)
        return keyGenerator.generateKey()
    }

    private fun readMap(context: Context, name: String): MutableMap<String, String> {
        val file = File(context.filesDir, "$name.enc")
        // A missing or empty file counts as an empty map, so the first put creates the file.
        if (!file.exists() || file.length() == 0L) return mutableMapOf()

        return try {
            val bytes = file.readBytes()
            val inputStream = ByteArrayInputStream(bytes)

            // Format : [taille IV][IV][données chiffrées]
            val ivLength = inputStream.read()
            // -1 means the file ended before the length byte that writeMap stores.
            if (ivLength == -1) return mutableMapOf()

            val iv = ByteArray(ivLength)
            // A truncated file fills fewer bytes, so decryption fails and the catch resets the
            // file.
            inputStream.read(iv)
            // With a 12-byte IV, the ciphertext starts at byte 13, after the length byte and the
            // IV.
            val ciphertext = readAllBytes(inputStream)

            val secretKey = getOrCreateKey(name)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            val plaintext = cipher.doFinal(ciphertext)
            val json = String(plaintext, Charsets.UTF_8)

            val type = StringMapTypeToken().type
            
            // A null parse result becomes an empty map.
            gson.fromJson(json, type) ?: mutableMapOf()

        } catch (e: Exception) {
            android.util.Log.e("SecurePrefs", "Fichier $name corrompu, reset", e)
            // Any failure, such as a bad tag, a missing key or bad JSON, deletes the stored data.
            file.delete()
            mutableMapOf()
        }
    }

    private fun writeMap(context: Context, name: String, map: Map<String, String>) {
        try {
            val json: String = gson.toJson(map)
            val plainBytes = json.toByteArray(Charsets.UTF_8)

            val secretKey = getOrCreateKey(name)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher generates one and cipher.iv reads it back for the
            // file header.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val iv = cipher.iv
            val ciphertext = cipher.doFinal(plainBytes)

            val file = File(context.filesDir, "$name.enc")
            // Format : [taille IV][IV][données chiffrées]
            ByteArrayOutputStream().use { out ->
                out.write(iv.size)
                out.write(iv)
                out.write(ciphertext)
                val byteArray = out.toByteArray()
                file.writeBytes(byteArray)
            }
        } catch (e: Exception) {
            android.util.Log.e("SecurePrefs", "Erreur sauvegarde $name", e)
            // Rethrown so callers of putString and putAll see the failure.
            throw e
        }
    }

    fun getString(context: Context, name: String, key: String): String? {
        val lock = getLock(name)
        return lock.withLock {
            // Each lookup decrypts the whole file.
            readMap(context, name)[key]
        }
    }

    fun putString(context: Context, name: String, key: String, value: String?) {
        val lock = getLock(name)
        lock.withLock {
            val map = readMap(context, name)
            // A null value removes the key, and the file is rewritten even when nothing changed.
            if (value != null) map[key] = value else map.remove(key)
            writeMap(context, name, map)
        }
    }

    fun putAll(context: Context, name: String, entries: Map<String, String?>) {
        val lock = getLock(name)
        lock.withLock {
            val map = readMap(context, name)
            entries.forEach { (key, value) ->
                if (value != null) map[key] = value else map.remove(key)
            }
            // One read and one write for all entries, under the lock, so no reader sees half the
            // update.
            writeMap(context, name, map)
        }
    }
}
