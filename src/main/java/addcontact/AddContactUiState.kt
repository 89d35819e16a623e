package addcontact

/**
 * The add-contact screen's state: isLoading while an invite code is resolved, the added contact's
 * pseudonym once it succeeded, or the error message when it failed.
 */
data class AddContactUiState(
    val isLoading: Boolean = false,
    val addedContactName: String? = null,
    val error: String? = null
)
