package app.call.state

/**
 * Représente un nom résolu avec métadonnées
 */
data class ResolvedName(
    val displayName: String,
    val isNetworkName: Boolean, // true si vient du réseau
    val isLoading: Boolean = false,
)

/**
 * Whether an id was found in the groups table or as a contact.
 */
enum class NameKind { USER, GROUP }
