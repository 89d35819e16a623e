/*
 * Starts CallService with an Intent whose action string and extras describe a one-to-one or group
 * call. Hangup, decline and group stop go through plain startService; the other actions use a
 * foreground-service start. Every start is wrapped so that failures are logged or ignored and
 * never thrown to the caller. AppCore instances hold only the kind number that their constructors
 * set.
 */
package app.calls

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.cyvofen.govchat.core.services.CallService


class AppCore(@JvmField val kind: Int) {

    /**
     * Each secondary constructor ignores its arguments and fixes kind: a Context gives 29, two
     * ints give 4, and no arguments gives 20.
     */
    constructor(context: Context) : this(29)

    constructor(first: Int, second: Int) : this(4)

    constructor() : this(20) {
    }


    companion object {

        private const val TAG = "CallService"

        // ── startForegroundService ────────────────────────────────────────

        @JvmStatic
        fun startForegroundService(ctx: Context, action: String, targetId: String?, isVideo: Boolean) {
            val intent = Intent(ctx, CallService::class.java).also { i ->
                i.action = action
                // The target id extra is put only when it is non-null, so the receiver sees it as
                // absent, not as null.
                if (targetId != null) i.putExtra("EXTRA_TARGET_ID", targetId)
                i.putExtra("EXTRA_IS_VIDEO", isVideo)
            }
            try {
                // Hangup and decline use startService instead of a foreground start. An
                // IllegalStateException, which Android throws when the app may not start a
                // background service, is only logged as a warning.
                if (action == "ACTION_HANGUP_CALL" || action == "ACTION_DECLINE_CALL") {
                    try { ctx.startService(intent) }
                    catch (e: IllegalStateException) {
                        Log.w(TAG, "Service inaccessible pour HANGUP (ignoré): ${e.message}")
                    }
                } else {
                    // Android expects a service launched this way to call startForeground soon
                    // after it starts.
                    ContextCompat.startForegroundService(ctx, intent)
                }
            } catch (e: Exception) { Log.e(TAG, "Erreur startService: " + e.message) }
        }

        // ── Group call — notifier / stop ──────────────────────────────────

        @JvmStatic
        fun startGroupIncoming(ctx: Context, groupId: String, groupName: String, callerName: String, isVideo: Boolean) {
            val intent = Intent(ctx, CallService::class.java).also { i ->
                i.action = "ACTION_GROUP_INCOMING"
                i.putExtra("EXTRA_GROUP_ID", groupId)
                i.putExtra("EXTRA_GROUP_NAME", groupName)
                i.putExtra("EXTRA_CALLER_NAME", callerName)
                i.putExtra("EXTRA_IS_VIDEO", isVideo)
            }
            try {
                ContextCompat.startForegroundService(ctx, intent)
            } catch (e: Exception) { Log.e(TAG, "Erreur startGroupIncoming: " + e.message) }
        }

        @JvmStatic
        fun startGroupCall(application: Application, groupId: String, groupName: String, isVideo: Boolean) {
            val intent = Intent(application, CallService::class.java).also { i ->
                i.action = "ACTION_GROUP_JOINED"
                i.putExtra("EXTRA_GROUP_ID", groupId)
                i.putExtra("EXTRA_GROUP_NAME", groupName)
                i.putExtra("EXTRA_IS_VIDEO", isVideo)
            }
            try {
                ContextCompat.startForegroundService(application, intent)
            } catch (e: Exception) { Log.e(TAG, "Erreur startGroupOngoing: " + e.message) }
        }

        @JvmStatic
        fun stopGroupCall(ctx: Context) {
            val intent = Intent(ctx, CallService::class.java).also { i ->
                i.action = "ACTION_GROUP_STOP"
            }
            try {
                // If sending the stop action fails, stopService is tried on the same component,
                // and a failure there is swallowed too.
                ctx.startService(intent)
            } catch (e: Exception) {
                try {
                    ctx.stopService(Intent(ctx, CallService::class.java))
                } catch (e1: Exception) {
                    // échec ignoré
                }
            }
        }
    }
}
