package app.chat4

import app.chat.store.CallDao
import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.call.state.NameResolver
import app.group.GroupRepository
import app.messaging.GroupCallRepository
import app.messaging.WebSocketManager2
import app.notification.NetworkMonitor
import app.security2.SessionManager
import app.storage.CloseHelper
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.security.protocol.IdentityResetHandler
import com.cyvofen.govchat.ui.common.BlockEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ttl.TtlManager

class ChatSyncCoroutine(private val viewModel: ChatViewModel) {

    suspend fun runCase0() {
        // The integer tells the shared collector which source it is handling. Tags are not case
        // numbers: network state uses 0 and _messages uses 12.
        GroupCallRepository.events.collect(GroupCallCollector(viewModel, 1))
    }

    suspend fun runCase1() {
        GroupCallRepository.messages.collect(GroupCallCollector(viewModel, 2))
    }

    suspend fun runCase2() {
        GroupCallRepository.signals.collect(GroupCallCollector(viewModel, 3))
    }

    suspend fun runCase3() {
        IdentityResetHandler.identityResetEvent.collect(GroupCallCollector(viewModel, 4))
    }

    suspend fun runCase4() {
        NetworkMonitor.connectionState.collect(GroupCallCollector(viewModel, 0))
    }

    suspend fun runCase5() {
        // Kind 5 reads each value as the incoming ChatMessageUI.
        MessagePreviewExtractor.incomingMessages.collect(GroupCallCollector(viewModel, 5))
    }

    suspend fun runCase6() {
        MessageDao.statusEvents.collect(GroupCallCollector(viewModel, 6))
    }

    suspend fun runCase7() {
        NameResolver.updates.collect(GroupCallCollector(viewModel, 7))
    }

    suspend fun runCase8() {
        CallDao.publicEvents.collect(GroupCallCollector(viewModel, 8))
    }

    suspend fun runCase9() {
        TtlManager.configEventFlow.collect(GroupCallCollector(viewModel, 9))
    }

    suspend fun runCase10() {
        MessageDao.conversationEvents.collect(GroupCallCollector(viewModel, 10))
    }

    suspend fun runCase11() {
        GroupRepository.groupChanged.collect(GroupCallCollector(viewModel, 11))
    }

    // Checks whether the current user is a member of the group and reports it on the main thread
    suspend fun runCase12() {
        val groupId   = viewModel.currentChatId
        val db        = SecureDatabase.getDatabase()
        // The table name is quoted so SQL reads it as a name, not the GROUPS keyword.
        val groupData = db?.query(
            "\"groups\"",
            null,
            "group_id=?",
            arrayOf(groupId),
            null, null, null
        )?.use { c ->
            if (c.moveToFirst()) CloseHelper.readGroupInfo(c) else null
        }
        // A missing database, no matching group or null members all give false, never null.
        val isMember = groupData?.members?.contains(SessionManager.userId) == true
        // Only a member may write in the group.
        withContext(Dispatchers.Main) { viewModel._uiState.update { it.copy(canSendMessage = isMember) } }
    }

    suspend fun runCase13() {
        viewModel._messages.collect(GroupCallCollector(viewModel, 12))
    }

    // Block event
    suspend fun runCase14() {
        BlockEvent.events.collect(BlockStateCollector(viewModel))
    }

    // Reloads the messages of the current chat and hands them to the main thread
    suspend fun runCase16() {
        // The current time as the bound loads every stored message up to now.
        val newList = MessageDao.getMessagesBefore(
            timestamp = System.currentTimeMillis(),
            contactId = viewModel.currentChatId
        ).map { viewModel.resolveMessage(it) }
        withContext(Dispatchers.Main, AppendItemsLambda(viewModel, ArrayList(newList), null, 0) as suspend CoroutineScope.() -> Unit)
    }

    // Recording signal 2s loop
    suspend fun runCase17() {
        // This never ends by itself. It stops only when the coroutine is cancelled, which the
        // delay checks.
        while (true) {
            WebSocketManager2.sendSignalState(viewModel.currentChatId, SignalType.RECORDING, true, viewModel.isActive)
            delay(2000L)
        }
    }

    // TYPING signal stop after 3s
    suspend fun runCase18() {
        // If this is cancelled during the delay, the TYPING stop signal is never sent.
        delay(3000L)
        WebSocketManager2.sendSignalState(viewModel.currentChatId, SignalType.TYPING, false, viewModel.isActive)
    }
}
