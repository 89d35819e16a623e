/*
 * Builds the three call notifications (incoming, ongoing and outgoing) on the "gov_chat_calls"
 * channel, and cancels a shown one by id. Each builder first picks a display name, falling back to
 * NameResolver with the target id when the given name is blank or UUID-shaped. It then wraps
 * intents for MainActivity and CallService in immutable PendingIntents carrying the target id,
 * plus the video flag for activity intents. The builders only return Notification objects; posting
 * them or handing them to a foreground service is up to the caller.
 */
package app.notification2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cyvofen.govchat.MainActivity
import com.cyvofen.govchat.core.services.CallService
import app.call.state.NameResolver
import java.util.regex.Pattern
import wj.StringUtils

/**
 * Factory pour les notifications d'appel.
 */
object CallNotifications {

    /**
     * Notification d'appel entrant avec actions Repondre / Refuser.
     * Affiche un heads-up notification qui pop au premier plan.
     */
    fun buildIncomingCallNotification(
        context: Context,
        targetId: String,
        displayName: String,
        isVideo: Boolean
    ): Notification {
        // A UUID-shaped name counts as no name: an empty string or
        // "123e4567-e89b-12d3-a456-426614174000" both lead to NameResolver.resolveName(targetId),
        // while any other non-blank name is shown as given.
        val resolvedName = if (StringUtils.isBlank(displayName) || isUuid(displayName)) {
            NameResolver.resolveName(targetId)
        } else {
            displayName
        }

        // PendingIntent pour Repondre
        val answerIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed because the PendingIntent is launched from outside an activity,
            // and SINGLE_TOP lets an existing top MainActivity receive the intent through
            // onNewIntent instead of stacking a new one.
            action = "ACTION_ANSWER_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
            putExtra("EXTRA_IS_VIDEO", isVideo)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Request codes 0, 1 and 2 keep this notification's three PendingIntents apart; with
        // FLAG_UPDATE_CURRENT, a later call with the same code and an equal intent (extras are not
        // compared) updates the extras of the existing one, so the latest target id wins.
        val answerPendingIntent = PendingIntent.getActivity(
            context, 0, answerIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // PendingIntent pour Refuser
        val hangupIntent = Intent(context, CallService::class.java).apply {
            action = "ACTION_HANGUP_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
        }
        // Refusing goes straight to CallService through getService, so no activity is brought to
        // the front.
        val hangupPendingIntent = PendingIntent.getService(
            context, 1, hangupIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // PendingIntent plein ecran (ecran d'appel)
        val fullScreenIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_INCOMING_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
            putExtra("EXTRA_IS_VIDEO", isVideo)
            // CLEAR_TOP, set only on this intent, removes activities above an existing
            // MainActivity so the call screen comes to the top.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val fullScreenPendingIntent = PendingIntent.getActivity(
            context, 2, fullScreenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val callType = if (isVideo) "video" else "vocal"

        // PRIORITY_MAX with CATEGORY_CALL drives the heads-up display before notification channels
        // existed; from Android 8 the channel importance decides. The vibration pattern reads in
        // ms as wait 0, buzz 1000, pause 500, buzz 1000.
        return NotificationCompat.Builder(context, "gov_chat_calls")
            // Icones et titres
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle("Appel $callType entrant")
            .setContentText(resolvedName)

            // Heads-up notification : affichee en overlay au premier plan
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

            // Persistante, ne disparait pas au tap
            .setOngoing(true)
            .setAutoCancel(false)

            // Action de fullscreen pour heads-up
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .setVibrate(longArrayOf(0L, 1000L, 500L, 1000L))

            // Actions rapides
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "REFUSER", hangupPendingIntent)
            .addAction(android.R.drawable.ic_menu_call, "REPONDRE", answerPendingIntent)

            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
    }

    /**
     * Notification d'appel en cours (apres acceptation).
     */
    fun buildOngoingCallNotification(
        context: Context,
        targetId: String,
        displayName: String,
        isVideo: Boolean
    ): Notification {
        val resolvedName = if (StringUtils.isBlank(displayName) || isUuid(displayName)) {
            NameResolver.resolveName(targetId)
        } else {
            displayName
        }

        // This intent sends ACTION_HANGUP_CALL to CallService and backs the "Raccrocher" button;
        // tapping the notification body uses mainPendingIntent instead.
        val returnIntent = Intent(context, CallService::class.java).apply {
            action = "ACTION_HANGUP_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
        }
        // Request code 3 is also used by the outgoing notification's cancel intent; both target
        // CallService with the same action, so they resolve to one PendingIntent whose extras hold
        // the targetId built last.
        val returnPendingIntent = PendingIntent.getService(
            context, 3, returnIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mainIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_RETURN_TO_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
            putExtra("EXTRA_IS_VIDEO", isVideo)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val mainPendingIntent = PendingIntent.getActivity(
            context, 4, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // PRIORITY_LOW keeps the accepted call from popping up again. FOREGROUND_SERVICE_IMMEDIATE
        // asks that a foreground service show it without the usual start delay.
        return NotificationCompat.Builder(context, "gov_chat_calls")
            .setSmallIcon(if (isVideo) android.R.drawable.ic_menu_camera else android.R.drawable.ic_menu_call)
            .setContentTitle("Appel securise")
            .setContentText("En ligne avec $resolvedName")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setOngoing(true)
            .setContentIntent(mainPendingIntent)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Raccrocher", returnPendingIntent)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
    }

    /**
     * Notification d'appel sortant.
     */
    fun buildOutgoingCallNotification(
        context: Context,
        targetId: String,
        displayName: String,
        isVideo: Boolean
    ): Notification {
        val resolvedName = if (StringUtils.isBlank(displayName) || isUuid(displayName)) {
            NameResolver.resolveName(targetId)
        } else {
            displayName
        }

        val cancelIntent = Intent(context, CallService::class.java).apply {
            action = "ACTION_HANGUP_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
        }
        val cancelPendingIntent = PendingIntent.getService(
            context, 3, cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mainIntent = Intent(context, MainActivity::class.java).apply {
            action = "ACTION_RETURN_TO_CALL"
            putExtra("EXTRA_TARGET_ID", targetId)
            putExtra("EXTRA_IS_VIDEO", isVideo)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request code 5 keeps this return-to-call intent apart from the ongoing notification's
        // code 4, even though both intents have the same action and component.
        val mainPendingIntent = PendingIntent.getActivity(
            context, 5, mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, "gov_chat_calls")
            .setSmallIcon(android.R.drawable.sym_action_call)
            .setContentTitle("Appel sortant...")
            .setContentText("Appel vers $resolvedName")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setContentIntent(mainPendingIntent)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "ANNULER", cancelPendingIntent)
            .build()
    }

    /**
     * Annule une notification specifique.
     */
    fun cancelNotification(context: Context, notificationId: Int) {
        // Only the id is used, with no tag, so the caller must pass the same id the notification
        // was posted with.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    // ── Helpers ──────────────────────────────────────────────────────

    fun isUuid(str: String): Boolean {
        // The 8-4-4-4-12 hex form is 32 digits plus 4 hyphens, or 36 characters, so any other
        // length is rejected before the regex runs. matches() requires the whole string to fit, in
        // either letter case.
        if (str.length != 36) return false
        return Pattern.compile(
            "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
        ).matcher(str).matches()
    }
}
