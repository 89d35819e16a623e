package app.coroutines

import app.call.actions.g1_2
import app.call.actions.p1_2
import addcontact.AddContactViewModel
import app.auth.b0_2
import app.auth.r0_2
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import callnav.CallEventCollector
import calls.AdhocCallClient
import calls.CallEventBus
import calls.PresenceStore
import callstate.CallType
import callstate.IncomingCallState
import app.call2.CallViewModel
import callui.RoomEventCollector
import chat.TypingTracker
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.network.GovFCMService
import com.cyvofen.govchat.core.services.CallService
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.InviteInfo
import contacts.ContactNames
import contacts.InviteResolver
import app.chat3.n1_2
import app.chat3.o1_2
import groupdetails.GroupDetailsMainTask
import groupdetails.GroupDetailsViewModel
import groups.GroupFetchTask
import groupui.GroupDetailsApplyTask
import app.ui.compose.r1_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import l2.a1_2
import l2.f1_2
import l2.t2_2
import l2.v2_2
import l2.x1_2
import app.rtc.media.v_2
import livekit.LivekitModels
import room.LiveRoomClient
import session.SessionStore
import z0.q1_2
import z0.u1_2
import z0.y0_2
import z3.e1_2

/**
 * One suspend block whose kind picks the action; first, second and third hold that action's
 * arguments, and the cast each branch applies decides what they must be.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leading arguments left out are null, so this form only fits kinds that never read first.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    constructor(third: Any?, kind: Int) : this(null, null, third, kind)

    /**
     * Always builds kind 1, which runs block and completes deferred with its outcome.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: suspend (CoroutineScope) -> Any?
    ) : this(null, deferred, block, 1)

    override suspend fun invoke(scope: CoroutineScope) {

        when (kind) {

            0 -> {
                (second as Ref.ObjectRef<Any?>).element = (third as ValueLoader).load()
            }

            1 -> {
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend (CoroutineScope) -> Any?
                val result = runCatching { block(scope) }
                deferred.completeWith(result)
            }

            2 -> {
                (second as x1_2).invoke(scope, third as p1_2)
            }

            3 -> {
                val context = second as CoroutineContext
                val flow = third as Flow<Any?>
                // The scope must also be an l2.q1_2; a plain CoroutineScope fails this cast.
                val producer = scope as l2.q1_2
                // An empty context means no switch is needed, so the flow is collected directly in
                // the current context.
                if (context == EmptyCoroutineContext) {
                    flow.collect(t2_2(producer, 0))
                } else {
                    withContext(context, o1_2(flow, producer, null, 15))
                }
            }

            4 -> {
                val viewModel = first as CallViewModel
                // Suspends for as long as the events flow keeps emitting.
                viewModel.events.collect(
                    CallEventCollector(second as Context, third as v8.x_2, viewModel, 0)
                )
            }

            5 -> {
                val viewModel = first as CallViewModel
                viewModel.messages.collect(r1_2(second as ug.g_2, third as v8.x_2, viewModel, 2))
            }

            6 -> {
                val room = first as v_2
                val request = third as LivekitModels.RpcRequest
                val participantIdentity = (second as LivekitModels.DataPacket).participantIdentity
                // The millisecond count is read as unsigned before widening, so a negative Int
                // such as -1 becomes 4294967295 ms, not a negative duration.
                val timeout = request.responseTimeoutMs.toUInt().toLong()
                    .toDuration(DurationUnit.MILLISECONDS)
                v_2.l(
                    room,
                    participantIdentity,
                    request.id,
                    request.method,
                    request.payload,
                    timeout,
                    request.version
                )
            }

            7 -> {
                val participantIds = first as List<String>
                val viewModel = second as CallViewModel
                val waitingMessage = viewModel.waitingMessage
                // Lists the display name of every invited participant, comma separated.
                waitingMessage.value = "En attente de " +
                        participantIds.map { ContactNames.displayName(it) }.joinToString(", ") +
                        "..."
                val result = AdhocCallClient.startAdhocCall(
                    third as String,
                    participantIds,
                    viewModel.uiState.value.isVideoCall
                )
                val failure = result.exceptionOrNull()
                // The waiting message is cleared only on failure; after a successful start it
                // stays.
                if (failure != null) {
                    Log.e("CallViewModel", "Adhoc call failed: " + failure.message)
                    waitingMessage.value = null
                }
            }

            8 -> {
                (first as LiveRoomClient).events.collect(
                    RoomEventCollector(second as String, third as CallViewModel, 0)
                )
            }

            9 -> {
                val viewModel = third as CallViewModel
                val application: Application = viewModel.getApplication()
                // Resources are released before taking the lock; only the room client swap is
                // guarded by roomMutex.
                viewModel.releaseResources(application)
                viewModel.roomMutex.withLock {
                    (viewModel.roomClient as LiveRoomClient?)?.release()
                    // Nulled under the same lock so a concurrent holder never sees a released
                    // client.
                    viewModel.roomClient = null
                }
            }

            10 -> {
                (first as LiveRoomClient).events.collect(
                    RoomEventCollector(second as String, third as CallViewModel, 1)
                )
            }

            11 -> {
                val node = first as n1.h_2
                val responder = node.b0
                val boundsProvider = n1.f_2(node, second as e1_2, third as a4.u_2)
                val bounds = boundsProvider.invoke() as f3.c_2?
                if (bounds != null && !d1.h_2.Q0(responder, bounds, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = d1.f_2(boundsProvider, continuation)
                        val queue = responder.g0
                        val requests = queue.b as n2.e_2
                        val requestBounds = boundsProvider.invoke() as f3.c_2?
                        if (requestBounds == null) {
                            // If the bounds are gone by the time the request would be queued, the
                            // caller is resumed without queuing anything.
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before the request is put in
                            // the queue.
                            continuation.invokeOnCancellation(r0_2(7, queue, request))
                            // Insert the request after the newest one that contains it; cancel
                            // pending requests that do not overlap with it.
                            run enqueue@{
                                // Walks from the newest request (index c - 1) down to the oldest.
                                for (index in (0 until requests.c).reversed()) {
                                    val otherBounds =
                                        (requests.a[index] as d1.f_2).a.invoke() as f3.c_2?
                                    if (otherBounds != null) {
                                        val intersection = requestBounds.e(otherBounds)
                                        // The intersection equals the new bounds only when the new
                                        // bounds lie entirely inside the other request's bounds.
                                        if (intersection == requestBounds) {
                                            requests.a(index + 1, request)
                                            return@enqueue
                                        }
                                        if (intersection != otherBounds) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (j in requests.c - 1..index) {
                                                (requests.a[index] as d1.f_2).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached only when no queued request contains the new bounds; the
                                // request then goes to the front.
                                requests.a(0, request)
                            }
                            // Starts processing only while j0 is false.
                            if (!responder.j0) {
                                responder.R0(0L)
                            }
                        }
                    }
                }
            }

            12 -> {
                val callerName = ContactNames.fetchDisplayName(first as String, false)
                val adhocId = second as String
                // Call state is written only for a non-blank id, but the service intent below is
                // sent either way.
                if (!adhocId.isBlank()) {
                    IncomingCallState.callId = adhocId
                    IncomingCallState.callerName = callerName
                    IncomingCallState.isVideo = false
                    IncomingCallState.type = CallType.ADHOC
                    IncomingCallState.receivedAt = System.currentTimeMillis()
                }
                val service = third as GovFCMService
                val intent = Intent(service, CallService::class.java)
                intent.setAction("ACTION_ADHOC_INCOMING")
                intent.putExtra("EXTRA_ADHOC_ID", adhocId)
                intent.putExtra("EXTRA_CALLER_NAME", callerName)
                intent.putExtra("EXTRA_IS_VIDEO", false)
                // Android requires the started service to call startForeground shortly after this.
                service.startForegroundService(intent)
            }

            13 -> {
                val groupId = third as String
                val viewModel = second as GroupDetailsViewModel
                // Loading is flagged before any fetch, so the screen shows progress during both IO
                // calls.
                viewModel.uiStateFlow.update { it.copy(isLoading = true) }
                try {
                    val group = withContext(
                        Dispatchers.IO,
                        GroupFetchTask(groupId, null, 0)
                    ) as GroupInfoDTO?
                    if (group == null) {
                        // A missing group and a thrown error take different GroupDetailsMainTask
                        // paths (0 here, 1 in the catch).
                        withContext(Dispatchers.Main, GroupDetailsMainTask(viewModel, null, 0))
                    } else {
                        val memberIds = withContext(
                            Dispatchers.IO,
                            GroupFetchTask(groupId, null, 1)
                        ) as List<String>
                        val members = memberIds.map { id ->
                            val name = ContactNames.displayName(id)
                            // Members with no presence entry count as offline.
                            val online = PresenceStore.onlineStatus.value[id] ?: false
                            ContactUI(id = id, name = name, isOnline = online, isSelected = false)
                        }
                        val sortedMembers = members.sortedWith(n1_2(10))
                        val isOwner = group.ownerId == SessionStore.userId
                        val memberItems = viewModel.buildMemberItems(memberIds)
                        withContext(
                            Dispatchers.Main,
                            GroupDetailsApplyTask(
                                viewModel,
                                group,
                                sortedMembers,
                                groupId,
                                memberItems,
                                isOwner,
                                null
                            )
                        )
                        // Members still shown with a placeholder name get their names fetched.
                        val unresolvedIds = sortedMembers
                            .filter { it.name.startsWith("Agent ", false) }
                            .map { it.id }
                        // Names are fetched after the list is applied, so unknown names never hold
                        // up the first display.
                        if (unresolvedIds.isNotEmpty()) {
                            ContactNames.fetchMissingNames(unresolvedIds)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("GroupDetailsViewModel", "Erreur chargement groupe: " + e.message)
                    withContext(Dispatchers.Main, GroupDetailsMainTask(viewModel, null, 1))
                }
            }

            14 -> {
                val tracker = first as TypingTracker
                val key = second as String
                val pending = tracker.pendingTimeouts
                // Each scheduled clear waits 4 s; a newer value stored under the same key makes
                // this run do nothing.
                delay(4000L)
                // Only clear the entry if it was not replaced in the meantime.
                if (pending[key] == third as String) {
                    pending.remove(key)
                    tracker.publishState()
                }
            }

            15 -> {
                val node = second as w1.j_2
                // e0 is inside the try, so f0 runs even when e0 or a throws.
                try {
                    node.e0?.invoke()
                    (third as x1.e_2).a(node)
                } finally {
                    node.f0?.invoke()
                }
            }

            16 -> {
                val entries = second as a1_2<*>
                // Needs at least two entries; with 3 entries the one at index 1, the second to
                // last, is used.
                if ((entries.value as List<*>).size > 1) {
                    val entry = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry
                    (first as y0_2).I((third as f1_2).g(), entry)
                }
            }

            17 -> {
                val viewModel = first as AddContactViewModel
                viewModel.uiStateFlow.update {
                    // Clears the previous result and error so a new attempt never shows stale
                    // ones.
                    it.copy(isLoading = true, addedContactName = null, error = null)
                }
                val result = InviteResolver.resolve(InviteResolver.normalizeCode(second as String))
                val onAdded = third as Function1<*, *>
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    val info: InviteInfo = result.getOrThrow()
                    viewModel.uiStateFlow.update {
                        it.copy(isLoading = false, addedContactName = info.pseudonym, error = null)
                    }
                    Log.i(
                        "AddContactVM",
                        "Contact added: " + info.pseudonym + " (" + info.creatorId.take(8) + ")"
                    )
                    // The callback runs on the main thread.
                    withContext(Dispatchers.Main, b0_2(onAdded, info, null, 12))
                } else {
                    Log.e("AddContactVM", "Resolve invite failed: " + failure.message, failure)
                    viewModel.uiStateFlow.update {
                        it.copy(isLoading = false, error = failure.message ?: "Erreur inconnue")
                    }
                }
                // Reset in both the success and the failure path once resolve has returned.
                viewModel.isResolving = false
            }

            18 -> {
                val state = second as q1_2
                val producer = scope as l2.q1_2
                l2.s_2.x(g1_2(state, 26)).collect(r1_2(producer, state, third as a1_2<*>, 5))
            }

            19 -> {
                CallEventBus.events.collect(
                    r1_2(first as v8.x_2, second as CallViewModel, third as v2_2<*>, 6)
                )
            }

            else -> {
                val node = third as d5.n_2 as y0_2
                ((u1_2.b as Lazy<*>).value as x2.r_2).d(node, u1_2.a, node.s)
                // Setting d and resuming V happen under W together, and V is nulled so the waiter
                // is resumed only once.
                node.W.withLock {
                    node.d = node.b.value
                    node.V?.resume(node.b.value)
                    node.V = null
                }
            }
        }
    }
}
