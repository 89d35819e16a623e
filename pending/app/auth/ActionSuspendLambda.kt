@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.auth

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import calls.CallSession
import chats.ChatListViewModel
import com.cyvofen.govchat.core.model.AuthState
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.MentionUtils
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.services.CallService
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.InviteInfo
import contacts.ContactNames
import crypto.CryptoService
import data.ConversationCache
import app.chat.store.SecureDatabase
import data.MessageStore
import events.EventDispatcher
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import l2.g1_2
import l2.v2_2
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import mappers.CursorMappers
import session.Session
import app.chat3.ContactComparator
import tasks.ServiceTask

// One class for several suspend blocks; stateIndex selects which block runs.
class ActionSuspendLambda(
    var primaryArg: Any?,
    val secondaryArg: Any?,
    completion: Continuation<Any?>?,
    val stateIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(arg: Any?, completion: Continuation<Any?>?, stateIndex: Int) : this(null, arg, completion, stateIndex)

    /**
     * The argument order is swapped: flagState becomes primaryArg and valueState becomes
     * secondaryArg, which is how block 9 reads them.
     */
    constructor(valueState: l2.a1_2<*>, flagState: l2.a1_2<*>, completion: Continuation<Any?>?) : this(flagState, valueState, completion, 9)

    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : this(null, block, completion, 8)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (stateIndex) {
            // For these blocks the value passed to create becomes primaryArg, while secondaryArg
            // carries over from this instance.
            1, 4, 5, 6, 13 -> ActionSuspendLambda(secondaryArg, continuation, stateIndex).also { it.primaryArg = value }
            8 -> ActionSuspendLambda(secondaryArg as Function2<Any?, Any?, Any?>, continuation).also { it.primaryArg = value }
            // Goes back through the swapping constructor so that each field keeps the same state
            // as in this instance.
            9 -> ActionSuspendLambda(secondaryArg as l2.a1_2<*>, primaryArg as l2.a1_2<*>, continuation)
            in 0..12 -> ActionSuspendLambda(primaryArg, secondaryArg, continuation, stateIndex)
            else -> ActionSuspendLambda(secondaryArg, continuation, 14).also { it.primaryArg = value }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as ActionSuspendLambda
        // Blocks 8 and 14 hand back their own result, the others run for their effect only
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
     * No block suspends, so each one runs to completion in a single call and the result argument
     * is never read.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateIndex) {
            0 -> {
                val authState = (secondaryArg as l2.a1_2<*>).value
                // Any other auth state leaves the callback uncalled.
                if (authState is AuthState.Authenticated) {
                    (primaryArg as Function0<*>).invoke()
                }
                return Unit
            }
            1 -> {
                val scope = primaryArg as CoroutineScope
                val cryptoService = secondaryArg as CryptoService
                val jobs = listOf(
                    ServiceTask(cryptoService, null, 0),
                    ServiceTask(cryptoService, null, 1),
                    ServiceTask(cryptoService, null, 2),
                    ServiceTask(cryptoService, null, 3),
                    ServiceTask(cryptoService, null, 4),
                    ServiceTask(cryptoService, null, 5)
                )
                // The six tasks are launched side by side on the given scope, so none of them
                // waits for another.
                jobs.forEach { job ->
                    scope.launch(block = job as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            2 -> {
                val state = (primaryArg as v2_2<*>).value as Boolean
                if (state) {
                    (secondaryArg as g1_2).h(0)
                }
                return Unit
            }
            3 -> {
                val statusId = primaryArg as String
                val status = secondaryArg as MessageStatus
                MessageStore.updateStatus(statusId, status)
                status.name
                return Unit
            }
            4 -> {
                val connection = primaryArg as PeerConnection
                val observer = secondaryArg as ji.d_2
                connection.l(observer)
                return Unit
            }
            5 -> {
                val connection = primaryArg as PeerConnection
                val observer = secondaryArg as ji.d_2
                connection.l(observer)
                return Unit
            }
            6 -> {
                val conn = primaryArg as PeerConnection
                val track = secondaryArg as MediaStreamTrack
                val senders = conn.senders
                for (sender in senders) {
                    val senderTrack = sender.b
                    // Senders with no track are skipped. Every sender whose track matches is
                    // removed, not just the first one.
                    if (senderTrack != null && senderTrack.e() == track.e()) {
                        conn.removeTrack(sender)
                    }
                }
                return Unit
            }
            7 -> {
                (primaryArg as EventDispatcher).dispatch(secondaryArg as String)
                return Unit
            }
            // Needs a ContinuationInterceptor in the scope's context, otherwise the !! on the next
            // lines throws. The caller's thread is held until the block's result is ready.
            8 -> {
                val scope = primaryArg as CoroutineScope
                val interceptor = scope.coroutineContext[ContinuationInterceptor]
                val dispatcher = interceptor!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block at once on the current thread, up to its first
                // suspension, before the wait below begins.
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED, k9.d_2(deferred, secondaryArg as Function2<Any?, Any?, Any?>, null) as suspend CoroutineScope.() -> Unit)
                // Block until the deferred completes, retrying when the wait is interrupted
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(dispatcher, b1.l0_2(deferred, null, 13) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                    }
                }
                // Reached only when the deferred completed while the wait kept being interrupted;
                // getCompleted rethrows the failure if the block failed.
                return deferred.getCompleted()
            }
            9 -> {
                val isConnected = (secondaryArg as l2.a1_2<*>).value as c0.k?
                if (isConnected != null) {
                    val bridge = isConnected.a()
                    if (bridge != null) {
                        bridge.d((primaryArg as l2.a1_2<*>).value as Boolean?)
                    }
                }
                return Unit
            }
            10 -> {
                val service = primaryArg as CallService
                val callId = secondaryArg as String
                // The service is stopped last, after the session is cleared and the call end has
                // been emitted.
                service.stopRinging()
                service.releaseResources()
                service.playEndTone(300)
                service.stopForeground(1)
                service.isForeground = false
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
                val groupsList = if (db != null) {
                    val list = ArrayList<GroupInfoDTO>()
                    // The table name is quoted because GROUPS is a keyword in SQLite.
                    db.query("\"groups\"", null, null, null, null, null, "name ASC").use { cursor ->
                        while (cursor.moveToNext()) {
                            list.add(CursorMappers.toGroupInfo(cursor))
                        }
                    }
                    list
                } else emptyList()
                val groupIds = groupsList.map { it.groupId }.toSet()
                val myId = Session.userId
                groupsList.forEach { group ->
                    val groupName = ContactNames.displayName(group.groupId)
                    val unseen = ConversationCache.lastMessage(group.groupId)
                    val msgText = unseen?.second as String?
                    val sid = (unseen?.third as Number?)?.toLong() ?: 0L
                    val unreadCount = MessageStore.unreadCount(group.groupId)
                    val avatar = avatars[group.groupId]
                    val isUnsaved = ConversationCache.draft(group.groupId)
                    // Look for an unread message that mentions this user or everyone
                    val hasMention = if (unreadCount > 0) {
                        SecureDatabase.getDatabase()?.let { localDb ->
                            try {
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
                                cursor.use { it.moveToFirst() }
                            } catch (e: Exception) {
                                false
                            }
                        } ?: false
                    } else false
                    val resolvedMsg = if (msgText != null && MentionUtils.isMentioned(msgText, myId)) {
                        "Vous avez été mentionné"
                    } else {
                        ChatListViewModel.previewText(vm, msgText)
                    }
                    contactsList.add(
                        ContactUI(group.groupId, groupName, avatar ?: resolvedMsg, false, sid, true, unreadCount, avatar != null, isUnsaved, hasMention)
                    )
                }
                val convs = SecureDatabase.getDatabase()?.let { db ->
                    val list = ArrayList<Triple<String?, String?, Long>>()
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
                    // Group ids and blank ids are skipped, so a group that also has a conversation
                    // row is listed only once.
                    if (contactIdStr !in groupIds && !contactIdStr.isBlank()) {
                        val name = ContactNames.displayName(contactIdStr)
                        val lastMsg = ChatListViewModel.previewText(vm, lastMessage)
                        val unseen = MessageStore.unreadCount(contactIdStr)
                        val missedCount = SecureDatabase.getDatabase()?.let { localDb ->
                            try {
                                val cursor = localDb.rawQuery("SELECT COUNT(*) FROM call_history WHERE contact_id = ? AND is_missed = 1 AND is_read = 0", arrayOf(contactIdStr))
                                cursor.use { if (it.moveToFirst()) it.getInt(0) else 0 }
                            } catch (e: Exception) {
                                0
                            }
                        } ?: 0
                        // Unread messages plus unread missed calls, so 2 messages and 1 missed
                        // call show 3. A failed count query adds 0.
                        val total = unseen + missedCount
                        val avatar = avatars[contactIdStr]
                        val isUnsaved = ConversationCache.draft(contactIdStr)
                        contactsList.add(
                            ContactUI(contactIdStr, name, avatar ?: lastMsg, deletedGroups[contactIdStr] ?: false, timestamp, false, total, avatar != null, isUnsaved)
                        )
                    }
                }
                val sorted = aj.p_2.N0(ContactComparator(11), contactsList)
                // Contacts still showing a placeholder name need their names fetched
                val missedIds = sorted.filter { it.name == "Chargement..." || it.name == "Utilisateur" || it.name == "Groupe" }.map { it.id }
                if (missedIds.isNotEmpty()) {
                    ContactNames.fetchMissing(missedIds)
                }
                // The view model sees only the final sorted list, never a partly built one.
                vm.contacts.value = sorted
                return Unit
            }
            12 -> {
                (primaryArg as Function1<Any?, *>).invoke((secondaryArg as InviteInfo).creatorId)
                return Unit
            }
            13 -> {
                // The first element is the auth flag and the second is the sharing flag; the track
                // runs only while both are true.
                val (hasControl, isApproved) = primaryArg as kotlin.Pair<*, *>
                val sharing = isApproved as Boolean
                val authReady = hasControl as Boolean
                val engine = secondaryArg as xh.m
                if (!authReady || !sharing) {
                    // compareAndSet lets only one caller act on each change of the flag, so a
                    // repeated stop or start does nothing.
                    if (engine.f.compareAndSet(true, false)) {
                        engine.e?.let { track ->
                            synchronized(track) {
                                if (track.getState() == 1) track.pause()
                                else if (ui.g_2.a <= ui.h_2.DEBUG && ol.a_2.d() > 0) ol.a_2.a()
                            }
                        }
                    }
                } else if (engine.f.compareAndSet(false, true)) {
                    // The track is built only once and reused on later starts.
                    val track = engine.e ?: run {
                        try {
                            val audioManager = engine.a.getSystemService("audio") as AudioManager
                            // A missing or non-numeric property falls back to 16000 here and to
                            // 160 frames below.
                            val sampleRate = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE").toIntOrNull() ?: 16000
                            val bufferSize = audioManager.getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER").toIntOrNull() ?: 160
                            // The buffer holds bufferSize * 2 bytes, so 160 frames give 320 bytes.
                            // allocateDirect zero-fills it, so the track plays silence.
                            val dummyBuffer = ByteBuffer.allocateDirect(bufferSize * 2)
                            AudioTrack.Builder()
                                .setAudioFormat(AudioFormat.Builder().setEncoding(2).setSampleRate(sampleRate).setChannelMask(4).build())
                                .setAudioAttributes(AudioAttributes.Builder().setUsage(2).setContentType(1).build())
                                .setBufferSizeInBytes(dummyBuffer.capacity())
                                .setTransferMode(0)
                                .setSessionId(0)
                                .build()
                                .also { it.write(dummyBuffer, dummyBuffer.remaining(), 0); it.setLoopPoints(0, 159, -1) }
                        } catch (e: Exception) {
                            if (ui.g_2.a <= ui.h_2.WARN && ol.a_2.d() > 0) ol.a_2.f()
                            null
                        }
                    }
                    // A null from a failed build is stored too, so the next start tries to build
                    // the track again.
                    engine.e = track
                    track?.let { synchronized(it) { if (it.getState() == 1) it.play() else if (ui.g_2.a <= ui.h_2.INFO && ol.a_2.d() > 0) ol.a_2.c() } }
                }
                return Unit
            }
            else -> {
                // Takes the previous job out of the holder and hands it to the new coroutine.
                // Returns true when the new job is stored, or false when another job filled the
                // slot first.
                val scope = primaryArg as CoroutineScope
                val jobHolder = secondaryArg as z1.i
                val oldJob = jobHolder.b.getAndSet(null) as Job?
                val job = scope.launch(block = qg.e_2(oldJob, jobHolder, null, 9) as suspend CoroutineScope.() -> Unit)
                // Store the new job unless another one was stored in the meantime
                while (true) {
                    if (jobHolder.b.compareAndSet(null, job)) return true
                    // A null here means the slot was filled and cleared again in between, so the
                    // store is tried once more.
                    if (jobHolder.b.get() == null) continue else return false
                }
            }
        }
    }
}
