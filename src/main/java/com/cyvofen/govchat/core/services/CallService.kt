package com.cyvofen.govchat.core.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.call3.CallServiceTask2
import app.call3.CallStateStore
import app.gesture.TimedSuspendLambda
import app.notification2.CallNotifications
import app.tasks.CallActionHandler
import app.ui.error.GroupActionContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Foreground service that carries a call while it rings and while it runs: the ringtone, the
 * screen and call wake locks, the call notifications and the end-of-call tone.
 *
 * Its intents are built by the companion of [app.calls.AppCore] (TAG "CallService"), which is this
 * service's companion under another name. One-to-one call actions are handled by
 * [CallActionHandler]; the hangup, call-timeout and group-call signal flows are collected by
 * [CallServiceTask2] kinds 1 to 3, and kind 0 resets the state and stops the service.
 */
class CallService : Service() {

    /** Cleared by CallServiceTask index 0 just before stopSelf. */
    @JvmField val running = AtomicBoolean(false)

    /** Set by the first start command; the signal collectors react only from then on. */
    @JvmField var started = false

    /** Set once the call's resources are released; later hangup/timeout signals are dropped. */
    @JvmField var released = false

    /** A joined call is running in the foreground; ending it clears this. */
    @JvmField var inCall = false

    /** Id of the running call, emitted on [callEnded] when the call ends. */
    @JvmField var callId: String? = null

    /** The one-to-one peer of the current call, read when a hangup arrives as "Inconnu". */
    var currentTargetId: String? = null

    var inGroupCall = false

    var isRinging = false

    /** Set by the first hangup or decline, so the call is closed only once. */
    val answered = AtomicBoolean(false)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var incomingLock: PowerManager.WakeLock? = null
    private var callLock: PowerManager.WakeLock? = null
    private var toneGenerator: ToneGenerator? = null
    private var ringTimeoutJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Hangups, call timeouts and group-call signals are collected for the service's lifetime.
        for (kind in 1..3) {
            scope.launch { CallServiceTask2(this@CallService, kind) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) return START_NOT_STICKY
        started = true
        running.set(true)
        val action = intent.action
        val isVideo = intent.getBooleanExtra("EXTRA_IS_VIDEO", false)
        when (action) {
            "ACTION_INCOMING_CALL", "ACTION_ANSWER_CALL", "ACTION_START_OUTGOING_CALL",
            "ACTION_HANGUP_CALL", "ACTION_DECLINE_CALL" -> {
                // A hangup sent without a target arrives as "Inconnu"; the handler then ends the
                // call of currentTargetId.
                val targetId = intent.getStringExtra("EXTRA_TARGET_ID") ?: "Inconnu"
                if (targetId != "Inconnu") currentTargetId = targetId
                // Started through startForegroundService, so the service goes foreground at once;
                // the handler posts the same notification again with the resolved name.
                when (action) {
                    "ACTION_INCOMING_CALL" -> goForeground(100, CallNotifications.buildIncomingCallNotification(this, targetId, targetId, isVideo), false, false)
                    "ACTION_ANSWER_CALL" -> goForeground(101, CallNotifications.buildOngoingCallNotification(this, targetId, targetId, isVideo), true, isVideo)
                    "ACTION_START_OUTGOING_CALL" -> goForeground(101, CallNotifications.buildOutgoingCallNotification(this, targetId, targetId, isVideo), true, isVideo)
                }
                scope.launch { CallActionHandler(4, isVideo, action, targetId, this@CallService).run() }
            }

            "ACTION_GROUP_INCOMING" -> {
                val groupId = intent.getStringExtra("EXTRA_GROUP_ID") ?: ""
                val groupName = intent.getStringExtra("EXTRA_GROUP_NAME") ?: ""
                val callerName = intent.getStringExtra("EXTRA_CALLER_NAME") ?: ""
                CallStateStore.setGroupCall(groupId, groupName, callerName, isVideo)
                goForeground(groupId.hashCode(), groupNotification(groupName, callerName), false, false)
                wakeScreen()
                startRinging()
            }

            "ACTION_GROUP_JOINED" -> {
                val groupId = intent.getStringExtra("EXTRA_GROUP_ID") ?: ""
                val groupName = intent.getStringExtra("EXTRA_GROUP_NAME") ?: ""
                stopRinging()
                releaseIncomingLock()
                acquireLocks()
                callId = groupId
                inGroupCall = true
                goForeground(groupId.hashCode(), groupNotification(groupName, null), true, isVideo)
                inCall = true
            }

            "ACTION_GROUP_HANGUP" -> {
                intent.getStringExtra("EXTRA_GROUP_ID")?.let { groupHangupFlow.tryEmit(it) }
            }

            "ACTION_GROUP_STOP" -> {
                stopRinging()
                scope.launch { CallServiceTask2(this@CallService, 0) }
            }

            "ACTION_ADHOC_INCOMING" -> {
                val adhocId = intent.getStringExtra("EXTRA_ADHOC_ID") ?: ""
                val callerName = intent.getStringExtra("EXTRA_CALLER_NAME") ?: ""
                goForeground(adhocId.hashCode(), groupNotification(callerName, null), false, false)
                wakeScreen()
                startRinging()
            }

            "ACTION_ADHOC_DECLINE" -> {
                stopRinging()
                val adhocId = intent.getStringExtra("EXTRA_ADHOC_ID") ?: ""
                scope.launch(Dispatchers.IO) { GroupActionContinuation(adhocId, this@CallService, null, 1).invoke(this) }
            }

            else -> Log.w(TAG, "Action inconnue: $action")
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopRinging()
        releaseIncomingLock()
        releaseLocks()
        toneGenerator?.release()
        toneGenerator = null
        scope.cancel()
        super.onDestroy()
    }

    // ── Foreground ──────────────────────────────────────────────────

    private fun goForeground(id: Int, notification: android.app.Notification, media: Boolean, video: Boolean) {
        // Ringing only needs the phoneCall type; a running call also records audio (and video).
        var type = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
        if (media) type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
        if (video) type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
        ServiceCompat.startForeground(this, id, notification, type)
    }

    /**
     * The notification that keeps a group or ad-hoc call in the foreground; the code holds no
     * group-call builder in CallNotifications, so this one only names the call.
     */
    private fun groupNotification(title: String, text: String?): android.app.Notification =
        NotificationCompat.Builder(this, "gov_chat_calls")
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setOngoing(true)
            .build()

    /** Leaves the foreground and stops once nothing rings and no call runs any more. */
    fun refreshState() {
        if (!isRinging && !inCall) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            running.set(false)
            stopSelf()
        }
    }

    // ── Ringing ─────────────────────────────────────────────────────

    fun startRinging() {
        if (isRinging) return
        isRinging = true
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringtone?.play()
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)
            ?.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 1000L, 500L, 1000L), 0))
        // Ringing that nobody answers is stopped by TimedSuspendLambda kind 3 after the timeout.
        @Suppress("UNCHECKED_CAST")
        ringTimeoutJob = scope.launch(block = TimedSuspendLambda(RING_TIMEOUT_MS, this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    fun stopRinging() {
        isRinging = false
        stopTimers()
        stopIncomingRing(this)
    }

    /** Stops the ringing and any end tone still playing. */
    fun stopSounds() {
        stopRinging()
        toneGenerator?.stopTone()
    }

    fun stopTimers() {
        ringTimeoutJob?.cancel()
        ringTimeoutJob = null
    }

    /** Plays the end-of-call tone for durationMs milliseconds. */
    fun playEndTone(durationMs: Int) {
        try {
            val generator = toneGenerator ?: ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80).also { toneGenerator = it }
            generator.startTone(ToneGenerator.TONE_PROP_BEEP, durationMs)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Tonalité de fin indisponible: ${e.message}")
        }
    }

    // ── Wake locks ──────────────────────────────────────────────────

    /** Turns the screen on for an incoming call; released by [releaseIncomingLock]. */
    @Suppress("DEPRECATION")
    fun wakeScreen() {
        if (incomingLock?.isHeld == true) return
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        incomingLock = power.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "GovChat:incomingCall",
        ).also { it.acquire(RING_TIMEOUT_MS) }
    }

    fun releaseIncomingLock() {
        incomingLock?.let { if (it.isHeld) it.release() }
        incomingLock = null
    }

    /** Keeps the CPU running for the length of the call. */
    fun acquireLocks() {
        if (callLock?.isHeld == true) return
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        callLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GovChat:call").also { it.acquire() }
    }

    private fun releaseLocks() {
        callLock?.let { if (it.isHeld) it.release() }
        callLock = null
    }

    fun releaseLocksAsync() {
        scope.launch { releaseLocks() }
    }

    /** Releases the call's locks; signals arriving afterwards are ignored. */
    fun releaseResources() {
        released = true
        stopTimers()
        releaseIncomingLock()
        releaseLocks()
    }

    companion object {
        private const val TAG = "CallService"

        /** How long an unanswered call rings before the ringing is stopped. */
        const val RING_TIMEOUT_MS = 60_000L

        @JvmField
        val callEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)

        /** Ids of calls that ended; tryEmit drops an id when the buffer is full. */
        @JvmField
        val callEnded = MutableSharedFlow<String>(extraBufferCapacity = 1)

        /** Group ids whose call was hung up from the service (ACTION_GROUP_HANGUP). */
        @JvmField
        val groupHangupFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

        @Volatile
        private var ringtone: Ringtone? = null

        /** Stops the ringtone and the vibration of an incoming call. */
        @JvmStatic
        fun stopIncomingRing(context: Context) {
            ringtone?.stop()
            ringtone = null
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
        }
    }
}
