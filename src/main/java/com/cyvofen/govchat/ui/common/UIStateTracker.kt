package com.cyvofen.govchat.ui.common

object UIStateTracker {
    /**
     * Volatile so a write on one thread is visible to readers on others.
     */
    @Volatile private var isAppInForeground = false
    @Volatile private var currentChatPartnerId: String? = null // ID of the chat partner the user is viewing
    @Volatile var isOpeningFile = false

    fun isAppInForeground(): Boolean = isAppInForeground

    fun setAppInForeground(inForeground: Boolean) {
        isAppInForeground = inForeground
    }

    fun setCurrentChat(partnerId: String?) {
        currentChatPartnerId = partnerId
    }

    /**
     * With no chat set, the partner ID is null and no senderId matches.
     */
    fun isUserLookingAtChat(senderId: String): Boolean {
        // False if the app is in the background or a different chat is open
        return isAppInForeground && (senderId == currentChatPartnerId)
    }
}
