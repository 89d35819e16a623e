/*
 * Request body listing the user IDs to invite into an ad hoc call.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class AdhocCallAddRequest(
    @SerializedName("invitedIds") val invitedIds: List<String>
)
