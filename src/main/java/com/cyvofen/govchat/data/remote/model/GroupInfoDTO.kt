/*
 * Describes a group's name, description, optional avatar URL, owner and creation time (kept as a
 * string), plus a nullable member list that defaults to empty.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class GroupInfoDTO(
    @SerializedName("groupId")      val groupId: String,
    @SerializedName("name")         val name: String,
    @SerializedName("description")  val description: String,
    @SerializedName("avatarUrl")    val avatarUrl: String?,
    @SerializedName("ownerId")      val ownerId: String,
    @SerializedName("createdAt")    val createdAt: String,
    @SerializedName("members")      val members: List<String>? = emptyList()
)
