/*
 * Flattens a PublicKeysBundle into a map using the same key names as its JSON form; Java callers
 * reach it through PublicKeysBundleKt.
 */
@file:JvmName("PublicKeysBundleKt")

package com.cyvofen.govchat.data.remote.model

/**
 * Returns a read-only map of all eleven fields; a field added to the bundle is left out unless an
 * entry is added here.
 */
fun PublicKeysBundle.toMap(): Map<String, Any> {
    return mapOf(
        "registrationId" to registrationId,
        "deviceId" to deviceId,
        "preKeyId" to preKeyId,
        "preKeyPublic" to preKeyPublic,
        "signedPreKeyId" to signedPreKeyId,
        "signedPreKeyPublic" to signedPreKeyPublic,
        "signedPreKeySignature" to signedPreKeySignature,
        "identityKey" to identityKey,
        "kyberPreKeyId" to kyberPreKeyId,
        "kyberPreKeyPublic" to kyberPreKeyPublic,
        "kyberPreKeySignature" to kyberPreKeySignature
    )
}
