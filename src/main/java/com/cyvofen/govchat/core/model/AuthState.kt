/*
 * Sealed set of authentication states; an identity conflict carries both the previous and the
 * newly seen UUID.
 */
package com.cyvofen.govchat.core.model

sealed interface AuthState {
    data object Waiting : AuthState
    data object Authenticated : AuthState
    data object Loading : AuthState
    data class Error(val message: String) : AuthState
    data class IdentityConflict(val oldUuid: String, val newUuid: String) : AuthState
}
