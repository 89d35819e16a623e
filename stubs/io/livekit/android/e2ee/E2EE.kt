// Stand-in for the LiveKit Android SDK (not available here): io.livekit.android.e2ee KeyProvider, BaseKeyProvider and E2EEOptions (keys are kept; no frames are encrypted, as no media flows).
package io.livekit.android.e2ee

import livekit.LivekitModels.Encryption

interface KeyProvider {
    val enableSharedKey: Boolean

    /** Sets the key every participant uses at [keyIndex]; true when it was taken. */
    fun setSharedKey(key: String, keyIndex: Int? = 0): Boolean
}

open class BaseKeyProvider(
    override val enableSharedKey: Boolean = true,
) : KeyProvider {
    private val sharedKeys = HashMap<Int, ByteArray>()

    override fun setSharedKey(key: String, keyIndex: Int?): Boolean {
        if (!enableSharedKey) return false
        // As in the SDK, the key text's bytes are the key material.
        synchronized(sharedKeys) { sharedKeys[keyIndex ?: 0] = key.toByteArray() }
        return true
    }

    /** The shared key stored at [keyIndex], or null. */
    fun getSharedKey(keyIndex: Int = 0): ByteArray? = synchronized(sharedKeys) { sharedKeys[keyIndex]?.copyOf() }
}

class E2EEOptions(
    val keyProvider: KeyProvider = BaseKeyProvider(),
    val encryptionType: Encryption.Type = Encryption.Type.GCM,
)
