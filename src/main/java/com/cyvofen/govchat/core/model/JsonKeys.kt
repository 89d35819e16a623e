/*
 * Holds the field names used when building or reading JSON messages, so that every sender and
 * parser spells each key the same way.
 */
package com.cyvofen.govchat.core.model

/**
 * Constantes pour les clés JSON.
 */
object JsonKeys {
    const val TYPE = "type"
    const val SENDER_ID = "senderId"
    const val TARGET_ID = "targetId"
    const val RECIPIENT_ID = "recipientId"
    const val GROUP_ID = "groupId"
    const val STATUS_UPDATE = "statusUpdate"
    const val PAYLOAD = "payload"
    const val TTL_MS = "ttlMs"
    const val PRE_KEY_BUNDLE = "preKeyBundle"
    /**
     * The JSON key is "replyToMsgId", which differs from the constant's name.
     */
    const val REPLY_TO_ID = "replyToMsgId"
    const val REPLY_TO_CONTENT = "replyToContent"
    const val REPLY_TO_SENDER = "replyToSender"
    const val MESSAGE_ID = "messageId"
    const val USER_ID = "userId"
    const val FCM_TOKEN = "fcmToken"
    const val IS_ONLINE = "isOnline"
    const val DIRECTORY = "directory"
    const val IS_VIDEO = "isVideo"
}
