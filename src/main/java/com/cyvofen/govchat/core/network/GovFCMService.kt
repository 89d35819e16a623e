/*
 * Receives Firebase push messages and turns each one into a call-state change, a notification
 * cancellation or a background task, according to its type field. A message without type or
 * sender_uuid is dropped before anything runs. Longer work is launched on a scope shared by the
 * whole service, while cancellations run inside onMessageReceived itself. The branches share
 * state: CallStateStore holds the pending ad-hoc call and the one-to-one peer,
 * GroupCallViewModel.callActive and ComposeScreens.isLoadingInProgress() suppress new incoming
 * calls, and UIStateTracker decides whether a message needs a notification.
 */
package com.cyvofen.govchat.core.network

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyvofen.govchat.ui.common.UIStateTracker
import app.callflow.SuspendingTask
import app.messaging.ChatCoroutineBlock
import app.messaging.WebSocketManager2
import app.calls.AppCore
import app.coroutines.CoroutineBlock
import app.ui.screen.ComposeScreens
import app.notification.IncomingMessageNotifier
import app.security2.SecurePrefs
import app.security2.SessionManager
import app.call3.CallStateStore
import groupcall.GroupCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GovFCMService : FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failing task from cancelling the scope, so tasks started for later
     * messages still run; Dispatchers.IO keeps that work off the thread that delivered the
     * message.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val type       = remoteMessage.data["type"] ?: return
        val senderUuid = remoteMessage.data["sender_uuid"] ?: return
        val targetGroupId = remoteMessage.data["group_id"]

        // This runs for every message that has both required fields, before the type is examined,
        // so it also runs for types that have no branch below.
        WebSocketManager2.coldStart(applicationContext)

        when (type) {
            "INCOMING_ADHOC_CALL" -> {
                val targetAdhocId = targetGroupId ?: return
                // An incoming ad-hoc call is ignored while loading is in progress or a group call
                // is already active, and it is dropped entirely when group_id is missing.
                if (!ComposeScreens.isLoadingInProgress() && !GroupCallViewModel.callActive.value) {
                    serviceScope.launch { CoroutineBlock(senderUuid, targetAdhocId, this@GovFCMService, 12)(this) }
                }
            }
            "INCOMING_GROUP_CALL" -> {
                val groupId = targetGroupId ?: return
                serviceScope.launch { ChatCoroutineBlock(senderUuid, groupId, this@GovFCMService).run() }
            }
            "GROUP_CALL_CANCELLED" -> {
                AppCore.stopGroupCall(this)
                CallStateStore.reset()
            }
            "ADHOC_CALL_CANCELLED" -> {
                val targetAdhocId = targetGroupId ?: return
                // Only the pending ad-hoc call whose id matches this group_id is torn down, so a
                // cancellation for some other call leaves the current one alone.
                if (CallStateStore.pendingId == targetAdhocId) {
                    CallStateStore.reset()
                    AppCore.stopGroupCall(this)
                    val notificationManager = getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    notificationManager.cancel(100)
                }
            }
            "CALL_CANCELLED" -> {
                if (!ComposeScreens.isLoadingInProgress()) {
                    // A one-to-one cancellation applies only when the sender matches the stored
                    // peer; it then asks the foreground service to hang up rather than stopping a
                    // group call.
                    if (CallStateStore.p2pPeerName == senderUuid) {
                        CallStateStore.reset()
                        AppCore.startForegroundService(
                            applicationContext,
                            "ACTION_HANGUP_CALL",
                            null, true
                        )
                        val notificationManager = getSystemService(
                            Context.NOTIFICATION_SERVICE
                        ) as NotificationManager
                        notificationManager.cancel(100)
                    }
                }
            }
            "INCOMING_CALL" -> {
                if (!ComposeScreens.isLoadingInProgress() && !GroupCallViewModel.callActive.value) {
                    // The peer is recorded before the notifier runs, so a later CALL_CANCELLED
                    // from the same sender matches at the check above.
                    CallStateStore.setP2pCall(senderUuid, false)
                    serviceScope.launch { IncomingMessageNotifier(senderUuid, this@GovFCMService, 0).run() }
                }
            }
            "NEW_MESSAGE" -> {
                val isForeground  = UIStateTracker.isAppInForeground()
                // The notification is skipped only when the app is in the foreground and the user
                // is viewing this sender's chat.
                if (!isForeground || !UIStateTracker.isUserLookingAtChat(senderUuid)) {
                    serviceScope.launch { IncomingMessageNotifier(senderUuid, this@GovFCMService, 1).run() }
                }
            }
            "NEW_GROUP_MESSAGE" -> {
                // Group messages are notified only when the app is in the background, with no
                // per-chat check.
                if (!UIStateTracker.isAppInForeground()) {
                    serviceScope.launch { SuspendingTask(11, null, null, senderUuid, targetGroupId, this@GovFCMService).invokeSuspend(this) }
                }
            }
            "SYSTEM_EVENT" -> {
            }
        }
    }

    override fun onNewToken(token: String) {
        SessionManager.setAuthToken(token)
        SecurePrefs.putString(applicationContext, "gov_account", "fcm_token", token)
    }
}
