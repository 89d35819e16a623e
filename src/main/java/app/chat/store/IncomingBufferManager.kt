/*
 * Reads an AES-GCM encrypted list of JSON maps from secure_buffer.dat in the app's files
 * directory. getBufferKey fetches a 256-bit key from the Android Keystore and creates it on first
 * use. loadBuffer decrypts the file with that key and parses the result with Gson through
 * MapListTypeToken. A file that cannot be decrypted or parsed is renamed aside, so the next load
 * starts empty.
 */
package app.chat.store

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.File
import java.security.KeyStore
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object IncomingBufferManager {
    val lock = ReentrantLock()
    val gson = Gson()

    /**
     * The key material stays inside the Keystore. Later calls return the same alias, so data
     * encrypted under it stays decryptable until the alias is removed.
     */
    fun getBufferKey(): SecretKey {
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (ks.containsAlias("GovChat_Buffer_Key")) {
            return ks.getKey("GovChat_Buffer_Key", null) as SecretKey
        }
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            "GovChat_Buffer_Key",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        keyGen.init(spec)
        return keyGen.generateKey()
    }

    /**
     * Expects one byte giving the IV length, then the IV, then the ciphertext with its 128-bit GCM
     * tag. For example, with a 12-byte IV the first byte is 12 and the ciphertext starts at offset
     * 13.
     */
    fun loadBuffer(context: Context): MutableList<Map<String, Any>> {
        val file = File(context.filesDir, "secure_buffer.dat")
        if (!file.exists() || file.length() == 0L) return mutableListOf()

        return try {
            val encrypted = file.readBytes()
            val input = ByteArrayInputStream(encrypted)
            val ivSize = input.read()

            if (ivSize == -1) return mutableListOf()

            val iv = ByteArray(ivSize)
            input.read(iv)

            val ciphertext = input.readBytes()

            val key = getBufferKey()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))

            // doFinal verifies the GCM tag, so a tampered or truncated file throws here and falls
            // into the catch.
            val decrypted = cipher.doFinal(ciphertext)
            val json = String(decrypted)

            val listType = MapListTypeToken().type
            // A JSON null literal parses to null and is replaced by an empty list.
            gson.fromJson(json, listType) ?: mutableListOf()

        } catch (e: Exception) {
            Log.w("IncomingBufferManager", "Fichier tampon corrompu ou illisible, réinitialisation.", e)
            // The bad bytes are kept under a timestamped name, and later loads no longer fail on
            // them.
            file.renameTo(File(context.filesDir, "secure_buffer.dat.corrupt.${System.currentTimeMillis()}"))
            mutableListOf()
        }
    }
}
