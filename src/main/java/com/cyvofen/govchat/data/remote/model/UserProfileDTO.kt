/*
 * Holds a user's id and display name, read by Gson from JSON fields with the same names.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserProfileDTO(
    @SerializedName("userId") val userId: String,
    @SerializedName("displayName") val displayName: String
)
