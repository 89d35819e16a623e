/*
 * Runs one of several suspend blocks selected by stateIndex, with primaryArg and secondaryArg
 * holding that block's inputs. A block is started through invoke, which calls create to build a
 * fresh instance and then runs its invokeSuspend straight away. Kind 0 runs a callback once the
 * user is signed in, and kind 1 launches the signaling subscriptions. Other kinds update a message
 * status, toggle the camera torch, tear down a call service, rebuild the chat list or pass an
 * invite's creator to a callback. Any other stateIndex throws when it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.auth

import app.call3.CallSession
import chats.ChatListViewModel
import com.cyvofen.govchat.core.model.AuthState
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.MentionUtils
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.services.CallService
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.InviteInfo
import app.call.state.NameResolver
import app.work.SignalingClient
import app.chat.store.ConversationDao
import app.chat.store.SecureDatabase
import app.chat.store.MessageDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l2.g1_2
import l2.v2_2
import app.storage.CloseHelper
import app.security2.SessionManager
import app.chat3.ContactComparator
import app.signaling.SignalingCollector

// One class for several suspend blocks; stateIndex selects which block runs.
internal class ActionSuspendLambda(
    var primaryArg: Any?,
    val secondaryArg: Any?,
    completion: Continuation<Any?>?,
    val stateIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves primaryArg null; kinds that need a first input get it later through create's value
     * argument.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, stateIndex: Int) : this(null, arg, completion, stateIndex)

    /**
     * The arguments are stored swapped: flagState becomes primaryArg and valueState becomes
     * secondaryArg, which is the layout kind 9 reads.
     */
    constructor(valueState: l2.a1_2<*>, flagState: l2.a1_2<*>, completion: Continuation<Any?>?) : this(flagState, valueState, completion, 9)

    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(null, block, completion, 8)

    /**
     * Picks how each kind's inputs carry over to the new instance. Kinds 1, 4, 5, 6 and 13 take
     * value as primaryArg; for kind 1, that value is the CoroutineScope. Kind 9 passes
     * secondaryArg back as valueState and primaryArg as flagState, so the swap in its constructor
     * restores the same slots. Kinds 0, 2, 3, 7, 10, 11 and 12 copy both fields and ignore value.
     * Any other index, including a negative one, becomes kind 14 with value as primaryArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (stateIndex) {
            1, 4, 5, 6, 13 -> ActionSuspendLambda(secondaryArg, continuation, stateIndex).also { it.primaryArg = value }
            8 -> ActionSuspendLambda(secondaryArg as Function2<Any?, Any?, Any?>, continuation).also { it.primaryArg = value }
            9 -> ActionSuspendLambda(secondaryArg as l2.a1_2<*>, primaryArg as l2.a1_2<*>, continuation)
            in 0..12 -> ActionSuspendLambda(primaryArg, secondaryArg, continuation, stateIndex)
            else -> ActionSuspendLambda(secondaryArg, continuation, 14).also { it.primaryArg = value }
        }
    }

    /**
     * Nothing in invokeSuspend suspends, so the block runs to the end before invoke returns. Kinds
     * 8 and above 13 return the block's own result, while kinds 0 to 7 and 9 to 13 return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as ActionSuspendLambda
        // Blocks 8 and 14 hand back their own result, the others run for their effect only (8, 14
        // and the other library blocks are not built: invokeSuspend throws for them)
        return when (stateIndex) {
            8 -> lambda.invokeSuspend(Result.success(Unit))
            in 0..13 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The incoming result is ignored, and every built kind returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                // Reads the current value once, so the callback runs at most once per call and
                // only if the state is already Authenticated at that moment.
                val authState = (secondaryArg as l2.a1_2<*>).value
                if (authState is AuthState.Authenticated) {
                    (primaryArg as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                val scope = primaryArg as CoroutineScope
                val signalingClient = secondaryArg as SignalingClient
                val jobs = listOf(
                    SignalingCollector(signalingClient).subscription(0),
                    SignalingCollector(signalingClient).subscription(1),
                    SignalingCollector(signalingClient).subscription(2),
                    SignalingCollector(signalingClient).subscription(3),
                    SignalingCollector(signalingClient).subscription(4),
                    SignalingCollector(signalingClient).subscription(5)
                )
                // SignalingClient's start block: the six signaling subscriptions are launched side by
                // side on the given scope, so none of them waits for another.
                jobs.forEach { job ->
                    scope.launch(block = job as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            2 -> {
                // The cast expects a Boolean value; h(0) is called only when it is true.
                val state = (primaryArg as v2_2<*>).value as Boolean
                if (state) {
                    (secondaryArg as g1_2).h(0)
                }
                return Unit
            }
            3 -> {
                val statusId = primaryArg as String
                val status = secondaryArg as MessageStatus
                // Writes the new status for one message id; the call is made as given, with no
                // check against the current status.
                MessageDao.updateStatus(statusId, status)
                status.name
                return Unit
            }
            9 -> {
                // Despite its name, isConnected holds a Camera. If the camera or its control is
                // null, the torch is not changed.
                val isConnected = (secondaryArg as l2.a1_2<*>).value as androidx.camera.core.Camera?
                if (isConnected != null) {
                    val bridge: androidx.camera.core.CameraControl? = isConnected.cameraControl
                    if (bridge != null) {
                        // The torch is turned on or off to match the Boolean held in primaryArg.
                        bridge.enableTorch((primaryArg as l2.a1_2<*>).value as Boolean)
                    }
                }
                return Unit
            }
            10 -> {
                val service = primaryArg as CallService
                val callId = secondaryArg as String
                // Steps run in this order: stop ringing, release resources, play the end tone,
                // leave the foreground, clear inCall and the session, announce the call id, then
                // stop the service. Because callEnded is emitted after CallSession.clear(), its
                // collectors see the session already cleared.
                service.stopRinging()
                service.releaseResources()
                service.playEndTone(300)
                service.stopForeground(1)
                service.inCall = false
                CallSession.clear()
                CallService.callEnded.tryEmit(callId)
                service.stopSelf()
                return Unit
            }
            11 -> {
                val vm = primaryArg as ChatListViewModel
                val avatars = vm.avatars
                val contactsList = ArrayList<ContactUI>()
                val db = SecureDatabase.getDatabase()
                // Groups are read first, sorted by name; with no database the list is empty and
                // only conversations follow.
                val groupsList = if (db != null) {
                    val list = ArrayList<GroupInfoDTO>()
                    db.query("\"groups\"", null, null, null, null, null, "name ASC").use { cursor ->
                        while (cursor.moveToNext()) {
                            list.add(CloseHelper.readGroupInfo(cursor))
                        }
                    }
                    list
                } else emptyList()
                // Collects group ids so that a conversation row for a group is not added a second
                // time below.
                val groupIds = groupsList.map { it.groupId }.toSet()
                val myId = SessionManager.userId
                groupsList.forEach { group ->
                    val groupName = NameResolver.resolveName(group.groupId)
                    val unseen = ConversationDao.getConversationSummary(group.groupId)
                    val msgText = unseen?.lastMessage
                    // A group with no conversation summary gets timestamp 0.
                    val sid = unseen?.timestamp ?: 0L
                    val unreadCount = MessageDao.countUnread(group.groupId)
                    val avatar = avatars[group.groupId]
                    val isUnsaved = ConversationDao.getDraftText(group.groupId)
                    // Look for an unread message that mentions this user or everyone
                    val hasMention = if (unreadCount > 0) {
                        SecureDatabase.getDatabase()?.let { localDb ->
                            try {
                                // Matches mention tokens of the form @[name](id). For example,
                                // content "hi @[Ana](42)" matches when myId is 42, and
                                // @[x](__ALL__) matches everyone. Only messages from others with a
                                // status below READ count, and LIMIT 1 stops at the first hit.
                                val cursor = localDb.rawQuery(
                                    "SELECT 1 FROM messages \n" +
                                            "WHERE contact_id = ? AND is_from_me = 0 AND status < ?\n" +
                                            "AND (content LIKE ? OR content LIKE ?)\n" +
                                            "LIMIT 1",
                                    arrayOf(
                                        group.groupId,
                                        MessageStatus.READ.value.toString(),
                                        "%@[%](${myId})%",
                                        "%@[%](__ALL__)%"
                                    )
                                )
                                // moveToFirst is true only if some row matched. A query error
                                // gives false, and a missing database also gives false through the
                                // ?: false.
                                cursor.use { it.moveToFirst() }
                            } catch (e: Exception) {
                                false
                            }
                        } ?: false
                    } else false
                    // If the last message mentions this user, a fixed notice replaces the normal
                    // preview text.
                    val resolvedMsg = if (msgText != null && MentionUtils.isMentioned(msgText, myId)) {
                        "Vous avez été mentionné"
                    } else {
                        ChatListViewModel.previewText(vm, msgText)
                    }
                    // The third field takes the avatar when there is one, otherwise the preview
                    // text, and the eighth field records which of the two was used.
                    contactsList.add(
                        ContactUI(group.groupId, groupName, avatar ?: resolvedMsg, false, sid, true, unreadCount, avatar != null, isUnsaved, hasMention)
                    )
                }
                val convs = SecureDatabase.getDatabase()?.let { db ->
                    val list = ArrayList<Triple<String?, String?, Long>>()
                    // Conversations are read newest first, but their final order comes from the
                    // sort below.
                    db.query("conversations", arrayOf("contact_id", "last_message", "timestamp"), null, null, null, null, "timestamp DESC").use { cursor ->
                        while (cursor.moveToNext()) {
                            list.add(Triple(cursor.getString(0), cursor.getString(1), cursor.getLong(2)))
                        }
                    }
                    list
                } ?: emptyList()
                val deletedGroups = secondaryArg as Map<String, Boolean>
                convs.forEach { conv ->
                    val contactIdStr = conv.first as String
                    val lastMessage = conv.second
                    val timestamp = conv.third
                    // Group ids and blank ids are skipped, so each conversation row adds at most
                    // one contact.
                    if (contactIdStr !in groupIds && !contactIdStr.isBlank()) {
                        val name = NameResolver.resolveName(contactIdStr)
                        val lastMsg = ChatListViewModel.previewText(vm, lastMessage)
                        val unseen = MessageDao.countUnread(contactIdStr)
                        val missedCount = SecureDatabase.getDatabase()?.let { localDb ->
                            try {
                                val cursor = localDb.rawQuery("SELECT COUNT(*) FROM call_history WHERE contact_id = ? AND is_missed = 1 AND is_read = 0", arrayOf(contactIdStr))
                                cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
                            } catch (e: Exception) {
                                0
                            }
                        } ?: 0
                        // The badge counts unread messages plus unread missed calls. For example,
                        // 2 unread messages and 1 missed call give 3; a failed or missing database
                        // counts 0 missed calls.
                        val total = unseen + missedCount
                        val avatar = avatars[contactIdStr]
                        val isUnsaved = ConversationDao.getDraftText(contactIdStr)
                        contactsList.add(
                            ContactUI(contactIdStr, name, avatar ?: lastMsg, deletedGroups[contactIdStr] ?: false, timestamp, false, total, avatar != null, isUnsaved)
                        )
                    }
                }
                // Group and conversation entries are merged into one list here by
                // ContactComparator(11).
                val sorted = aj.p_2.N0(ContactComparator(11), contactsList)
                // Contacts still showing a placeholder name need their names fetched
                val missedIds = sorted.filter { it.name == "Chargement..." || it.name == "Utilisateur" || it.name == "Groupe" }.map { it.id }
                if (missedIds.isNotEmpty()) {
                    // The fetch is only requested here; the list is published right away with the
                    // names it has now.
                    NameResolver.fetchMissing(missedIds)
                }
                // Assigning a new list replaces the whole chat list in a single update.
                vm.contacts.value = sorted
                return Unit
            }
            12 -> {
                (primaryArg as Function1<Any?, *>).invoke((secondaryArg as InviteInfo).creatorId)
                return Unit
            }
            // Kinds 4-8, 13 and the else kind were library copies and are not built.
            else -> throw IllegalStateException("ActionSuspendLambda kind $stateIndex is not built")
        }
    }
}
