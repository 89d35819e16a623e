/*
 * Three call kinds used for display: incoming, outgoing and video.
 */
package com.cyvofen.govchat.core.model

enum class CallTypeUI {
    INCOMING,
    OUTGOING,
    VIDEO
}
