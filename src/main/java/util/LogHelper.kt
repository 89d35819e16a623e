package util

import android.util.Log

/**
 * Logs a failure at error level under [tag]: the fixed [prefix] followed by the exception message
 * (printed as "null" when the exception has none).
 */
object LogHelper {
    @JvmStatic
    fun logFailure(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
