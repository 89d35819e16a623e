/*
 * Public key bundle: ids, pre-key, signed pre-key, identity key and Kyber pre-key, with signatures
 * and keys as strings.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class PublicKeysBundle(
    @SerializedName("registrationId")
    val registrationId: Int,
    @SerializedName("deviceId")
    val deviceId: Int,

    @SerializedName("preKeyId")
    val preKeyId: Int,
    @SerializedName("preKeyPublic")
    val preKeyPublic: String,

    @SerializedName("signedPreKeyId")
    val signedPreKeyId: Int,
    @SerializedName("signedPreKeyPublic")
    val signedPreKeyPublic: String,
    @SerializedName("signedPreKeySignature")
    val signedPreKeySignature: String,
    @SerializedName("identityKey")
    val identityKey: String,

    @SerializedName("kyberPreKeyId")
    val kyberPreKeyId: Int,
    @SerializedName("kyberPreKeyPublic")
    val kyberPreKeyPublic: String,
    @SerializedName("kyberPreKeySignature")
    val kyberPreKeySignature: String
)
