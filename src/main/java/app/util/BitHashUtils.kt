package app.util

/**
 * Small string helpers.
 */
object BitHashUtils {

    /** [prefix] followed by [value]: join(42, "upload_in_") gives "upload_in_42". */
    @JvmStatic
    fun join(value: Long, prefix: String): String = prefix + value
}
