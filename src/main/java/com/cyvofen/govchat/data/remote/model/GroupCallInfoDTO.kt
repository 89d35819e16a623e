/*
 * Carries a group call's room name, video flag, optional token, lkUrl and e2eKey, and its
 * participant IDs, mapped to JSON by Gson.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Participants defaults to an empty list rather than null.
 */
data class GroupCallInfoDTO(
    @SerializedName("groupId")      val groupId: String,
    @SerializedName("roomName")     val roomName: String,
    @SerializedName("isVideo")      val isVideo: Boolean,
    @SerializedName("token")        val token: String? = null,
    @SerializedName("lkUrl")        val lkUrl: String? = null,
    @SerializedName("e2eKey")       val e2eKey: String? = null,
    @SerializedName("participants") val participants: List<String> = emptyList()
)
