package app.security

/**
 * Texte en clair issu du déchiffrement d'un message.
 * `equals` compare la référence du tableau, `hashCode` son contenu ;
 * `toString` masque la valeur pour éviter les fuites via logs ou exceptions.
 */
class ClearText(val bytes: ByteArray) {

    /**
     * Equal only when both wrap the very same array, so two copies with identical content are not
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClearText && bytes == other.bytes

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = "ClearText(HIDDEN)"
}
