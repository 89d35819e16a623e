/*
 * Runs one of several suspend jobs for call, contact, group and home screens, chosen by an integer
 * kind that each launch site passes in. The three untyped slots, first, second and third, are cast
 * to whatever that kind expects, so a launch site must fill the slots in the order its branch
 * reads them. Some branches collect a flow until the coroutine is cancelled. Others do a single
 * load or update, then write their results into view-model state, the shared CallStateStore or a
 * CompletableDeferred.
 */
package app.coroutines

import addcontact.AddContactViewModel
import app.auth.b0_2
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import callnav.CallEventCollector
import app.messaging.AdhocCallRepo
import app.messaging.GroupCallRepository
import app.messaging.WebSocketManager2
import app.call3.CallMode
import app.call3.CallStateStore
import app.call2.CallViewModel
import callui.RoomEventCollector
import app.home.HomeViewModel
import app.chat.store.CallDao
import app.chat.store.ConversationDao
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.network.GovFCMService
import com.cyvofen.govchat.core.services.CallService
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.InviteInfo
import app.call.state.NameResolver
import app.call.state.InviteRepository
import app.chat3.ContactComparator
import groupdetails.GroupDetailsMainTask
import groupcall.GroupCallViewModel
import app.group.GroupDetailsViewModel
import app.group.GroupRemoteLoader
import app.chat.ui.GroupDetailsUpdater
import app.ui.compose.CallFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import l2.v2_2
import app.webrtc.session.WebRtcSessionManager
import room.LiveRoomClient
import app.security2.SessionManager

/**
 * Implements a suspend function of CoroutineScope, so an instance can be handed straight to
 * launch. A slot cast that does not match the kind throws ClassCastException when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves first null, for kinds that only read second and third.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    /**
     * Leaves first and second null, for kinds that only read third.
     */
    constructor(third: Any?, kind: Int) : this(null, null, third, kind)

    /** The launch sites' form: the continuation slot is always null and is not kept. */
    constructor(first: Any?, second: Any?, third: Any?, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(first, second, third, kind)

    /**
     * Builds kind 1, with the deferred in second and the block in third.
     */
    constructor(
        deferred: CompletableDeferred<Any?>,
        block: suspend (CoroutineScope) -> Any?
    ) : this(null, deferred, block, 1)

    override suspend fun invoke(scope: CoroutineScope) {

        // Any kind without a branch reaches the else at the end and throws instead of doing
        // nothing.
        when (kind) {

            // The caller reads the ObjectRef after this job returns, so the loaded value must be
            // in element by then.
            0 -> {
                (second as Ref.ObjectRef<Any?>).element = (third as ValueLoader).load()
            }

            1 -> {
                val deferred = second as CompletableDeferred<Any?>
                val block = third as suspend (CoroutineScope) -> Any?
                val result = runCatching { block(scope) }
                // Completes the deferred with the block's value on success or with its exception
                // on failure, so whoever awaits it gets one or the other.
                deferred.completeWith(result)
            }

            4 -> {
                val viewModel = first as CallViewModel
                // collect suspends until the flow ends or the coroutine is cancelled, and each
                // event goes to CallEventCollector with mode 0.
                viewModel.events.collect(
                    CallEventCollector(second as Context, third as v8.x_2, viewModel, 0)
                )
            }

            5 -> {
                val viewModel = first as CallViewModel
                // Same collection as kind 4, but events go to CallFlowCollector with mode 2 and
                // the group call view model.
                viewModel.events.collect(CallFlowCollector(second as GroupCallViewModel, third as v8.x_2, viewModel, 2))
            }

            7 -> {
                val participantIds = first as List<String>
                val viewModel = second as CallViewModel
                val waitingMessage = viewModel.mutableStatusText
                // With resolved names X and Y the text reads "En attente de X, Y...", and an empty
                // list gives "En attente de ...".
                waitingMessage.value = "En attente de " +
                        participantIds.map { NameResolver.resolveName(it) }.joinToString(", ") +
                        "..."
                // isVideoCall is read once, at the moment the call is started.
                val result = AdhocCallRepo.initiateCall(
                    third as String,
                    participantIds,
                    viewModel.uiState.value.isVideoCall
                )
                val failure = result.exceptionOrNull()
                // The waiting text is cleared only on failure, so on success it stays until other
                // code changes it.
                if (failure != null) {
                    Log.e("CallViewModel", "Adhoc call failed: " + failure.message)
                    waitingMessage.value = null
                }
            }

            // Kinds 8 and 10 differ only in the event source and the RoomEventCollector mode, 0
            // here and 1 there.
            8 -> {
                (first as WebRtcSessionManager).events.collect(
                    RoomEventCollector(second as String, third as CallViewModel, 0)
                )
            }

            9 -> {
                val viewModel = third as CallViewModel
                val application: Application = viewModel.getApplication()
                // Resources are released before taking the lock; only the call handler swap is
                // guarded by callMutex.
                viewModel.endCall(application)
                viewModel.callMutex.withLock {
                    // The current handler's session, if there is one, is reset before the
                    // reference is dropped, so later code under the lock sees no handler.
                    viewModel.callHandler?.resetSession()
                    viewModel.callHandler = null
                }
            }

            10 -> {
                (first as LiveRoomClient).events.collect(
                    RoomEventCollector(second as String, third as CallViewModel, 1)
                )
            }

            11 -> {
                // Home's delete (MultiLambda kind 12, first the contact's id, third its name): the
                // conversation goes as the chat's "Supprimer la conversation" takes it, its files
                // leave the server, and the list and call history are read again.
                val viewModel = second as HomeViewModel
                val result = ConversationDao.deleteConversation(first as String)
                // Server files are deleted only when the local delete succeeded, but the list
                // refresh and the CallDao event run either way.
                if (result.success) viewModel.deleteServerFiles(result.serverFileIds)
                viewModel.refreshContactList()
                // tryEmit does not suspend, and it returns false without delivering if the flow
                // cannot take the value.
                CallDao.events.tryEmit(first)
            }

            12 -> {
                val callerName = NameResolver.loadName(first as String, false)
                val adhocId = second as String
                // A blank id skips the CallStateStore update, but the service is still started
                // with that id in its extras.
                if (!adhocId.isBlank()) {
                    CallStateStore.pendingId = adhocId
                    CallStateStore.callerName = callerName
                    CallStateStore.videoEnabled = false
                    CallStateStore.callMode = CallMode.ADHOC
                    CallStateStore.sessionStart = System.currentTimeMillis()
                }
                val service = third as GovFCMService
                val intent = Intent(service, CallService::class.java)
                intent.setAction("ACTION_ADHOC_INCOMING")
                intent.putExtra("EXTRA_ADHOC_ID", adhocId)
                intent.putExtra("EXTRA_CALLER_NAME", callerName)
                intent.putExtra("EXTRA_IS_VIDEO", false)
                // Android requires a service started this way to call startForeground soon after,
                // or the system stops the app.
                service.startForegroundService(intent)
            }

            13 -> {
                val groupId = third as String
                val viewModel = second as GroupDetailsViewModel
                // isLoading is set before any network work, and GroupDetailsMainTask runs on Main
                // with mode 0 for a missing group and mode 1 after an exception.
                viewModel.uiState.update { it.copy(isLoading = true) }
                try {
                    val group = withContext(
                        Dispatchers.IO
                    ) { GroupRemoteLoader(groupId).getGroupInfo() }
                    if (group == null) {
                        withContext(Dispatchers.Main, GroupDetailsMainTask(viewModel, null, 0))
                    } else {
                        val memberIds = withContext(
                            Dispatchers.IO
                        ) { GroupRemoteLoader(groupId).getGroupMembers() } as List<String>
                        val members = memberIds.map { id ->
                            val name = NameResolver.resolveName(id)
                            // A member missing from the presence map counts as offline.
                            val online = WebSocketManager2.presenceFlow.value[id] ?: false
                            ContactUI(id = id, name = name, isOnline = online, isSelected = false)
                        }
                        val sortedMembers = members.sortedWith(ContactComparator(10))
                        // isOwner is true only when the group's ownerId equals the session's
                        // userId.
                        val isOwner = group.ownerId == SessionManager.userId
                        val memberItems = viewModel.buildMemberItems(memberIds)
                        withContext(
                            Dispatchers.Main
                        ) {
                            // The UI state is written on Main with the sorted contacts and the
                            // member items built from the unsorted ids.
                            GroupDetailsUpdater.update(
                                viewModel,
                                group,
                                sortedMembers,
                                groupId,
                                memberItems,
                                isOwner
                            )
                        }
                        // Members still shown with a placeholder name get their names fetched.
                        val unresolvedIds = sortedMembers
                            .filter { it.name.startsWith("Agent ", false) }
                            .map { it.id }
                        // The "Agent " prefix check is case-sensitive, and the prefetch is skipped
                        // when every name already resolved.
                        if (unresolvedIds.isNotEmpty()) {
                            NameResolver.prefetchNames(unresolvedIds)
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception from either load, from member building or from the update ends
                    // here, and the error is logged and handed to mode 1.
                    Log.e("GroupDetailsViewModel", "Erreur chargement groupe: " + e.message)
                    withContext(Dispatchers.Main, GroupDetailsMainTask(viewModel, null, 1))
                }
            }

            14 -> {
                val tracker = first as HomeViewModel
                val key = second as String
                val pending = tracker.fileCache
                // The key is checked after 4000 ms, so if it mapped to "a" at launch but was set
                // to "b" within those 4 seconds, the entry and list stay as they are.
                delay(4000L)
                // Only clear the entry if it was not replaced in the meantime.
                if (pending[key] == third as String) {
                    pending.remove(key)
                    tracker.refreshContactList()
                }
            }

            17 -> {
                val viewModel = first as AddContactViewModel
                // Clears any earlier name or error so the screen shows only this attempt.
                viewModel.uiStateFlow.update {
                    it.copy(isLoading = true, addedContactName = null, error = null)
                }
                // The raw input goes through extractInviteCode first, and only the extracted code
                // is resolved.
                val result = InviteRepository.resolveInvite(InviteRepository.extractInviteCode(second as String))
                val onAdded = third as Function1<*, *>
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    // getOrThrow only returns the value here, because failure was checked to be
                    // null.
                    val info: InviteInfo = result.getOrThrow()
                    viewModel.uiStateFlow.update {
                        it.copy(isLoading = false, addedContactName = info.pseudonym, error = null)
                    }
                    Log.i(
                        "AddContactVM",
                        "Contact added: " + info.pseudonym + " (" + info.creatorId.take(8) + ")"
                    )
                    // onAdded and info are handed to b0_2 with mode 12 and run on Main after the
                    // state update.
                    withContext(Dispatchers.Main, b0_2(onAdded, info, null, 12))
                } else {
                    Log.e("AddContactVM", "Resolve invite failed: " + failure.message, failure)
                    viewModel.uiStateFlow.update {
                        // A failure without a message shows "Erreur inconnue".
                        it.copy(isLoading = false, error = failure.message ?: "Erreur inconnue")
                    }
                }
                // Reached after both the success path and the failure path, so the flag is cleared
                // once the attempt ends normally.
                viewModel.isResolving = false
            }

            19 -> {
                // Collects GroupCallRepository events for as long as the coroutine runs, passing
                // each to CallFlowCollector with mode 6.
                GroupCallRepository.events.collect(
                    CallFlowCollector(first as v8.x_2, second as CallViewModel, third as v2_2<*>, 6)
                )
            }

            // Kinds 2, 3, 6, 15, 16, 18 and 20 were library copies, moved to
            // pending/app/coroutines/CoroutineBlockLibraryCopies.kt with kind 11's (bringIntoView);
            // no app code builds them.
            else -> throw IllegalArgumentException("CoroutineBlock kind $kind is not built")
        }
    }
}
