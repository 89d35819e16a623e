/*
 * Posts a notification for a pushed event about one chat. Kind 0 treats it as an incoming call: it
 * starts the foreground service with the incoming-call action, then shows the call notification.
 * Any other kind shows a message notification. Both paths first load a stored display name for
 * chatId through NameResolver, and run is suspend, so it must be called from a coroutine.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.call.state.NameResolver
import app.calls.AppCore
import app.notification2.CallNotifications
import com.cyvofen.govchat.MainActivity
import com.cyvofen.govchat.core.network.GovFCMService
import java.util.regex.Pattern

class IncomingMessageNotifier(
    private val chatId: String,
    private val service: GovFCMService,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // ==============================================================================
            // == GESTION DES APPELS ENTRANTS                                              ==
            // ==============================================================================
                val callerName = NameResolver.loadName(chatId, false)

            // 1. On transmet l'action d'appel entrant
                val ctxIncoming = service.applicationContext
                AppCore.startForegroundService(ctxIncoming, "ACTION_INCOMING_CALL", chatId, false)

            // 2. On affiche la notification d'appel
                val callNotification = CallNotifications.buildIncomingCallNotification(service.applicationContext, chatId, callerName, false)
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 100 has no tag, so each incoming call notification replaces the
                // previous one.
                notificationManager.notify(100, callNotification)
            }
            else -> {
                val senderName = NameResolver.loadName(chatId, false)
                val ctx = service.applicationContext

                // A blank stored name is replaced by resolveName(chatId), and so is a 36-character
                // name matching the 8-4-4-4-12 hex pattern, such as a raw identifier. Any other
                // name is shown as is; the length check skips the regex for most names.
                val displayTitle = when {
                    senderName.isBlank() -> NameResolver.resolveName(chatId)
                    senderName.length == 36 && Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}").matcher(senderName).matches() -> {
                        NameResolver.resolveName(chatId)
                    }
                    else -> senderName
                }

                val contentIntent = Intent(ctx, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("targetChatId", chatId)
                }
                // Using chatId.hashCode() as the request code gives each chat its own
                // PendingIntent, so FLAG_UPDATE_CURRENT refreshes only that chat's targetChatId
                // extra.
                val pendingIntent = PendingIntent.getActivity(ctx, chatId.hashCode(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // The final notify uses chatId as tag with id 102, so each chat keeps one message
                // notification that a newer message replaces.
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // On Android 8 and later a channel with this id must exist for the notification to
                // show. The vibration pattern waits 0 ms, vibrates 250 ms, pauses 100 ms, then
                // vibrates 250 ms.
                val builder = NotificationCompat.Builder(ctx, "gov_chat_messages")
                    .setSmallIcon(android.R.drawable.ic_dialog_email)
                    .setContentTitle(displayTitle)
                    .setContentText("Nouveau message securise")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(soundUri)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setVibrate(longArrayOf(0, 250, 100, 250))

                (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(chatId, 102, builder.build())
            }
        }
    }
}
