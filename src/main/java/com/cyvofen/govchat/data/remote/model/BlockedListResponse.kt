/*
 * Response listing blocked user IDs under the JSON key blocked_users, defaulting to empty.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class BlockedListResponse(
    @SerializedName("blocked_users") val blockedUsers: List<String> = emptyList()
)
