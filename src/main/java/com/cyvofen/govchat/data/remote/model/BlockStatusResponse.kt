/*
 * Response whose single blocked flag reports whether a block is in place.
 */
package com.cyvofen.govchat.data.remote.model

import com.google.gson.annotations.SerializedName

data class BlockStatusResponse(
    @SerializedName("blocked") val blocked: Boolean
)
