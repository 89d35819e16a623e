/*
 * Runs one of four suspending jobs chosen by an integer variant and fed from five untyped slots:
 * group sync with the server, group creation, handling of an incoming call offer, and a group
 * message notification. invokeSuspend is the only dispatcher; it casts the slots for the chosen
 * variant and calls one private routine, and each routine returns Unit. Group sync and creation
 * work through GroupRepository, CloseHelper, SenderKeyManager and SecureDatabase. The call path
 * works on a CallViewModel under its hangupMutex. The notification path resolves display names
 * through NameResolver before building the notification.
 */
package app.callflow

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import audio.CallAudioManager
import app.calls.AppCore
import app.call2.CallViewModel
import com.cyvofen.govchat.MainActivity
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.IncomingOffer
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.core.network.GovFCMService
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.security.protocol.SenderKeyManager
import app.call.state.NameResolver
import app.storage.CloseHelper
import app.group.CreateGroupAction
import app.group.GroupRepository
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.webrtc.SessionDescription
import app.security2.SessionManager
import app.messaging.CallSignaling
import app.messaging.WebSocketManager2
import app.chat.store.SecureDatabase
import storage.GroupEvents
import app.webrtc.session.WebRtcSessionManager

/**
 * Runs one of the suspending routines chosen by variant (2, 3, 8 and 11; the library copies among
 * the original fifteen are in pending/app/callflow/SuspendingTaskLibraryCopies.kt). The five
 * untyped slots are read differently by each variant, so a caller must fill the slots that variant
 * casts, or the cast throws ClassCastException.
 */
class SuspendingTask internal constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : suspend (CoroutineScope) -> Unit {

    /** The form GroupRepository uses for variant 2: the continuation slot is always null and not kept. */
    constructor(variant: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(variant, null, null, null, null, null)

    /** Launched as a block (launch, withContext): the scope is the receiver; no kept variant returns a value. */
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is passed as an untyped receiver, and no variant reads it.
        invokeSuspend(scope)
    }

    private suspend fun syncGroups() {
        // A blank token ends the sync before any network call, so no change event is emitted and
        // no error message is shown.
        if (SessionManager.authToken.isBlank()) {
            return
        }
        try {
            // Read once, so every group in this pass is compared against the same user id.
            val userId = SessionManager.userId
            val remoteGroups: List<GroupInfoDTO> = GroupRepository.fetchUserGroups()
            val remoteIds = remoteGroups.map { it.groupId }.toSet()
            val database = SecureDatabase.getDatabase()
            val localGroups: List<GroupInfoDTO> = if (database == null) {
                emptyList()
            } else {
                val list = ArrayList<GroupInfoDTO>()
                // The table name is quoted so that SQLite reads groups as an identifier rather
                // than a keyword; use closes the cursor even if readGroup throws.
                database.query("\"groups\"", null, null, null, null, null, "name ASC").use { cursor ->
                    while (cursor.moveToNext()) {
                        list.add(CloseHelper.readGroup(cursor))
                    }
                }
                list
            }

            // Groupes locaux absents du serveur : on nettoie membres et clés
            for (dto in localGroups) {
                // Only groups missing from the server list are purged here; their member rows,
                // sender keys and listeners are cleared, but nothing in this loop removes the
                // group row itself.
                if (!remoteIds.contains(dto.groupId)) {
                    Log.i("GroupRepository", "Retir\u00e9 du groupe '" + dto.name + "' - nettoyage des permissions")
                    val groupId = dto.groupId
                    SecureDatabase.getDatabase()?.delete("group_members_local", "group_id=?", arrayOf(groupId))
                    SenderKeyManager.clearGroupKeys(dto.groupId)
                    GroupEvents.notifyGroupRemoved(dto.groupId)
                }
            }

            for (group in remoteGroups) {
                try {
                    val localMembers = CloseHelper.getGroupMemberIds(group.groupId).toSet()
                    val members: Set<String> = group.members?.toSet() ?: emptySet()
                    // Example: server members {A,B,C,me} and local members {A,B,me} give
                    // newMembers {C}, so a rotation follows and the log reports 3 members.
                    val newMembers = members - localMembers - userId
                    // Rotation needs a non-empty local member list, so a group seen for the first
                    // time is stored without a rotation. It also needs the user to still be a
                    // member.
                    if (newMembers.isNotEmpty() && localMembers.isNotEmpty() && members.contains(userId)) {
                        Log.i(
                            "GroupRepository",
                            "Nouveaux membres d\u00e9tect\u00e9s dans '" + group.name + "': " + newMembers.map { it.take(8) }
                        )
                        Log.i("GroupRepository", "Rotation de Sender Key pour int\u00e9grer les nouveaux membres...")
                        val rotated: Boolean = SenderKeyManager.rotateAndDistribute(group.groupId)
                        if (rotated) {
                            Log.i(
                                "GroupRepository",
                                "Sender Key tourn\u00e9e et distribu\u00e9e aux " + (members.size - 1) + " membres"
                            )
                        } else {
                            Log.w("GroupRepository", "\u00c9chec rotation Sender Key pour nouveaux membres")
                        }
                    }
                } catch (e: Exception) {
                    Log.e("GroupRepository", "Erreur d\u00e9tection nouveaux membres pour " + group.groupId, e)
                }
            }

            // An empty server list skips the save and name registration, but the change event
            // below is still emitted.
            if (remoteGroups.isNotEmpty()) {
                CloseHelper.saveGroup(remoteGroups)
                for (dto in remoteGroups) {
                    NameResolver.registerGroupName(dto.groupId, dto.name)
                }
            }
            GroupRepository.groupChangedEvents.tryEmit(Unit)
            Log.i("GroupRepository", "Synchronisation terminee: " + remoteGroups.size + " groupes actifs")
        } catch (e: Exception) {
            Log.e("GroupRepository", "Erreur synchronisation groupes", e)
            GroupRepository.showMessage("Impossible de synchroniser les groupes")
        }
    }

    private suspend fun submitGroupCreation(
        name: String,
        memberIds: List<String>,
        onCreated: Function0<Any?>,
        isLoading: l2.a1_2<Any?>,
        errorMessage: l2.a1_2<Any?>
    ) {
        // createGroup runs on the IO dispatcher. The lines after it resume on the caller's
        // dispatcher, so the state writes happen there.
        val created: Boolean = withContext(Dispatchers.IO) { CreateGroupAction(name, memberIds).createGroup() }
        // Loading is cleared before the branch, so it resets on both success and failure.
        isLoading.value = false
        if (created) {
            onCreated.invoke()
        } else {
            errorMessage.value = "\u00c9chec cr\u00e9ation. V\u00e9rifiez la connexion."
        }
    }

    private suspend fun handleIncomingOffer(vm: CallViewModel, offer: IncomingOffer) {
        // Mutex pour éviter les appels simultanés
        vm.hangupMutex.withLock {
            val lastOffer = CallSignaling.incomingOfferState.value
            // ✅ Vérifie si l'appel n'est pas trop vieux (> 30s)
            if (lastOffer == null) {
                return
            }
            // The age is taken from the offer held in CallSignaling, not from the offer argument.
            // Example: a timestamp 31000 ms old gives 31000 > 30000, so nothing changes; exactly
            // 30000 ms still passes.
            val age = System.currentTimeMillis() - lastOffer.timestamp
            if (age > 30000L) {
                return
            }

            // Aucun appel en cours → on signale l'appel entrant
            if (vm._callFlow.value == CallFlowState.IDLE) {
                vm._callFlow.value = CallFlowState.INCOMING
                vm.storedIncomingOffer = offer
                vm.currentPeerId = offer.senderId
                AppCore.startForegroundService(vm.appContext(), "ACTION_INCOMING_CALL", offer.senderId, offer.isVideoCall)
                return@withLock
            }

            // Gestion des cas possibles
            if (offer.senderId != vm.currentPeerId) {
                val pending = vm.waitingOffer.value
                // Une autre offre est déjà en attente → on répond "occupé"
                if (pending != null && pending.senderId != offer.senderId) {
                    val targetId = offer.senderId
                    if (!targetId.isBlank()) {
                        // A blank sender id gets no busy signal, but the offer is still dropped by
                        // the return below.
                        WebSocketManager2.sendSignal(targetId, SignalType.BUSY.value, "", false)
                    }
                    return
                }

                // On met à jour l'offre complète avec le nom résolu
                vm.waitingOffer.value = offer.copy(
                    senderName = NameResolver.resolveName(offer.senderId)
                )
                CallAudioManager.providerFactory.getInstance(vm.appContext()).playWaitingTone()
                vm.vibrate()
                vm.cancelRingTimeout()
                // The job is kept in timerJob, and onNoAnswer runs in viewModelScope, so it
                // outlives this task.
                vm.timerJob = vm.viewModelScope.launch {
                    vm.onNoAnswer()
                }
            } else {
                // renégociation possible -> on applique le nouvel SDP
                val session = vm.callHandler
                if (session != null) {
                    // A callHandler of any other type makes this cast throw ClassCastException
                    // inside the lock.
                    val impl = session as WebRtcSessionManager
                    if (!impl.ended) {
                        impl.isVideoCall = offer.isVideoCall
                        impl.updateRemoteVideo()
                        // s'assurer que la capture vidéo est gérée selon le flag local
                        impl.updateVideoCapture(impl.videoRequested)
                        // The remote offer must be applied before createAnswer, because WebRTC
                        // builds an answer only against a remote offer already set.
                        impl.peerConnectionClient?.setRemoteSessionDescription(SessionDescription.Type.OFFER, offer.sdp)
                        impl.peerConnectionClient?.createAnswer()
                    }
                }
            }
        }
    }

    private fun looksLikeUuid(value: String): Boolean {
        // The length test rejects most names before the regex runs. Example: 8-4-4-4-12 hex digits
        // plus four dashes make 36 characters, so "123e4567-e89b-12d3-a456-426614174000" matches,
        // and any 35-character string returns false at once.
        if (value.length != 36) {
            return false
        }
        val pattern = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
        return pattern.matcher(value).matches()
    }

    private suspend fun showGroupMessageNotification(service: GovFCMService, senderId: String, targetGroupId: String?) {
        var senderName: String = NameResolver.loadName(senderId, false)
        // Without a group id the sender id becomes the chat key, and the title stays "Groupe",
        // which is neither blank nor a UUID, so it is not resolved again.
        val groupId: String = targetGroupId ?: senderId
        var groupName: String = if (targetGroupId == null) "Groupe" else NameResolver.loadName(targetGroupId, true)

        // Un nom vide ou réduit à un UUID est remplacé par le nom connu localement
        if (groupName.isBlank() || looksLikeUuid(groupName)) {
            groupName = NameResolver.resolveName(groupId)
        }
        if (senderName.isBlank() || looksLikeUuid(senderName)) {
            senderName = NameResolver.resolveName(senderId)
        }

        val context: Context = service
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("targetChatId", groupId)
        }
        // Intents that differ only in extras compare equal. The request code comes from groupId,
        // so each chat keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes only that one.
        val pendingIntent = PendingIntent.getActivity(
            context, groupId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android 8 and later, sound, vibration and priority come from the channel's settings,
        // so the builder values shown here take effect only on older versions.
        val notification = NotificationCompat.Builder(context, "gov_chat_messages")
            .setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(groupName)
            .setContentText("$senderName: Nouveau message")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(soundUri)
            .setVibrate(longArrayOf(0, 250, 100, 250))
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .build()

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is derived from the chat key, so a new message for the same chat replaces that
        // chat's earlier notification instead of stacking.
        nm.notify(groupId.hashCode(), notification)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Slot use by variant: 2 reads none, 3 reads all five in order, 8 reads fourth as the view
        // model and fifth as the offer, and 11 reads fifth as the service, third as the sender and
        // fourth as the nullable group id. Any other variant throws.
        return when (variant) {
            2 -> syncGroups()
            3 -> submitGroupCreation(
                first as String,
                second as List<String>,
                third as Function0<Any?>,
                fourth as l2.a1_2<Any?>,
                fifth as l2.a1_2<Any?>
            )
            8 -> handleIncomingOffer(fourth as CallViewModel, fifth as IncomingOffer)
            11 -> showGroupMessageNotification(fifth as GovFCMService, third as String, fourth as String?)
            else -> throw IllegalArgumentException("SuspendingTask variant $variant is not built")
        }
    }
}
