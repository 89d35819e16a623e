package app.messaging

import app.call.state.NameResolver
import app.calls.AppCore
import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.chat4.ChatActionCoroutine
import app.chat4.ChatBackgroundTask
import app.chat4.ChatSyncCoroutine
import app.chat4.ChatViewModel
import app.chat4.MessageListSorter
import app.chat4.UiStateUpdater
import app.security2.SessionManager
import app.storage.CloseHelper
import com.cyvofen.govchat.core.network.GovFCMService
import kotlinx.coroutines.flow.update

/**
 * Two coroutine bodies under one name, chosen by [kind]:
 *  - kind 0, launched by [GovFCMService] for an INCOMING_GROUP_CALL push: resolves the caller's
 *    and the group's display names, then hands the call to the call service as
 *    ACTION_GROUP_INCOMING ([AppCore.startGroupIncoming]), which rings and shows the incoming
 *    group call. The push carries no video flag, so the call is announced as voice, as the ad hoc
 *    push path does (CoroutineBlock kind 12).
 *  - kind 7, launched when a chat opens (ChatDraftSaver variant 0) and on each resume: loads the
 *    chat [id] into the view model: group or contact, its title and the other members' ids, the latest history
 *    page, the stored draft, then marks the incoming messages read (ChatActionCoroutine 4, which
 *    sends ACK_READ) and, in a group, whether the user may still write (ChatSyncCoroutine 12).
 */
class ChatCoroutineBlock private constructor(
    private val id: String,
    private val groupId: String?,
    private val service: GovFCMService?,
    private val viewModel: ChatViewModel?,
    private val kind: Int,
) {
    constructor(callerId: String, groupId: String, service: GovFCMService) : this(callerId, groupId, service, null, 0)

    @Suppress("UNUSED_PARAMETER")
    constructor(chatId: String, viewModel: ChatViewModel, continuation: Any?, kind: Int) : this(chatId, null, null, viewModel, kind)

    suspend operator fun invoke() = run()

    suspend fun run() {
        if (kind == 7) return openChat(viewModel!!)
        val callerName = NameResolver.loadName(id, false)
        val groupName = NameResolver.loadName(groupId!!, true)
        AppCore.startGroupIncoming(service!!, groupId, groupName, callerName, false)
    }

    private suspend fun openChat(vm: ChatViewModel) {
        val db = SecureDatabase.getDatabase() ?: return
        val group = db.query("\"groups\"", null, "group_id=?", arrayOf(id), null, null, null)
            .use { if (it.moveToFirst()) CloseHelper.readGroupInfo(it) else null }
        vm.isGroupChat = group != null
        vm._isGroup.value = group != null
        // The names are looked up first, so that mentions can offer them.
        vm._members.value = group?.members.orEmpty().filter { it != SessionManager.userId }.onEach { NameResolver.loadName(it, false) }
        val loaded = MessageDao.getMessagesBefore(System.currentTimeMillis(), id).map { vm.resolveMessage(it) }
        // Messages listed meanwhile (one just sent, one just received) stay.
        vm._messages.update { current ->
            (loaded + current.filter { c -> loaded.none { it.messageId == c.messageId } }).sortedWith(MessageListSorter.Comparator)
        }
        val draft = db.query("conversations", arrayOf("draft_text"), "contact_id = ?", arrayOf(id), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null }
        // The stored draft fills an empty field only, and only once (isDraftLoaded, UiStateUpdater): what
        // the user is typing stays, and a resume doesn't bring back a draft just sent or cleared.
        if (!draft.isNullOrEmpty() && vm.inputText.value.isEmpty() && !vm._uiState.value.isDraftLoaded) vm.updateDraft(draft)
        UiStateUpdater(vm, true).run()
        vm._chatName.value = group?.name ?: NameResolver.loadName(id, false)
        vm._uiState.update { it.copy(isLoading = false) }
        ChatActionCoroutine(4, vm).run()
        if (group != null) ChatSyncCoroutine(vm).runCase12()
        // Its call rows, as the end of a call reads them for the open chat (GroupCallCollector 8).
        ChatBackgroundTask(if (group != null) 4 else 3, id, vm).run()
    }
}
