package app.util

/**
 * Byte helpers.
 */
object ByteUtils {

    /**
     * The database passphrase: each byte of [key] written by [format] (ChatItemFactory(13) gives two
     * lowercase hex digits), joined without separator.
     */
    @JvmStatic
    fun encodeKey(key: ByteArray, format: (Byte) -> Any?): String =
        key.joinToString("") { format(it).toString() }
}
