package app.util

import android.util.Log

/** Logging helper of the app's own code. */
object LogUtils {
    /** Logs [message] followed by [detail] (e.g. an exception's message) as an error under [tag]. */
    fun logError(message: String, detail: String?, tag: String) {
        Log.e(tag, message + (detail ?: ""))
    }
}
