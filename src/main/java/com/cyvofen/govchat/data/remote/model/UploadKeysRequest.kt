/*
 * Sends a list of new pre-keys along with a userId string.
 */
package com.cyvofen.govchat.data.remote.model

data class UploadKeysRequest(val userId: String, val newPreKeys: List<PreKey>)
