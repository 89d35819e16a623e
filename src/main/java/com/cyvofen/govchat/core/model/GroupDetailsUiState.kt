/*
 * Holds one immutable snapshot of a group details screen, with its member list and a separate
 * contact list.
 */
package com.cyvofen.govchat.core.model

/**
 * Defaults mean no group is loaded, there are zero members, and the current user is not the owner.
 */
data class GroupDetailsUiState(
    val groupId: String = "",
    val groupName: String = "",
    val memberCount: Int = 0,
    val members: List<ContactUI> = emptyList(),
    val availableContacts: List<ContactUI> = emptyList(),
    val isLoading: Boolean = false,
    val isCurrentUserOwner: Boolean = false,
    val userMessage: String? = null
)
