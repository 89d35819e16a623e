package app.messaging

import android.util.Log
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object GroupCallRepository {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal val started = AtomicBoolean(false)

    private val _callInfo = MutableStateFlow<GroupCallInfoDTO?>(null)
    val callInfo: StateFlow<GroupCallInfoDTO?> = _callInfo.asStateFlow()

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = _events.asSharedFlow()

    private val _signals = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val signals: SharedFlow<Any> = _signals.asSharedFlow()

    private val _messages = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val messages: SharedFlow<Any> = _messages.asSharedFlow()

    /**
     * Starts the WebSocket listener for group call signals (RealtimeSyncBlock kind 3) unless one is
     * running; [started] guards it, and the listener clears it when it stops on an error. The
     * first start also follows the socket's state (kind 5), which starts it again on reconnection.
     */
    fun startListening() {
        if (started.compareAndSet(false, true)) {
            scope.launch { RealtimeSyncBlock(3).invoke(this) }
            if (connectionWatched.compareAndSet(false, true)) scope.launch { RealtimeSyncBlock(5).invoke(this) }
        }
    }
    private val connectionWatched = AtomicBoolean(false)

    /** A group call to route once the database is open; cleared by the navigation host. */
    val pendingCall = MutableStateFlow<app.calls.PendingGroupCall?>(null)

    /**
     * One group-call signal from the WebSocket (SignalCollectors.groupCollector), as its collectors
     * read them: GROUP_CALL_START publishes the call on [events], GROUP_CALL_JOIN and
     * GROUP_CALL_UPDATE publish it (new participant list) on [messages], GROUP_CALL_END publishes
     * the group id on [signals]. [callInfo] follows: set by the first three, cleared by the end of
     * that group's call. Other types and signals without a readable callInfo are ignored.
     */
    internal suspend fun handleSignal(data: Map<String, Any?>) {
        when (com.cyvofen.govchat.core.model.SignalType.from(data["type"] as? String)) {
            com.cyvofen.govchat.core.model.SignalType.GROUP_CALL_START ->
                parseCallInfo(data)?.let { _callInfo.value = it; _events.emit(it) }
            com.cyvofen.govchat.core.model.SignalType.GROUP_CALL_JOIN,
            com.cyvofen.govchat.core.model.SignalType.GROUP_CALL_UPDATE ->
                parseCallInfo(data)?.let { _callInfo.value = it; _messages.emit(it) }
            com.cyvofen.govchat.core.model.SignalType.GROUP_CALL_END -> {
                val groupId = parseCallInfo(data)?.groupId ?: data["groupId"] as? String ?: return
                if (_callInfo.value?.groupId == groupId) _callInfo.value = null
                _signals.emit(groupId)
            }
            else -> {}
        }
    }

    // --- Parsing manuel sûr du callInfo
    fun parseCallInfo(data: Map<*, *>): GroupCallInfoDTO? {
        return try {
            // A missing or non-map callInfo, or a missing groupId, yields null. Other fields fall
            // back: roomName to "", isVideo to false and participants to an empty list. token,
            // lkUrl and e2eKey stay null.
            val callInfo = data["callInfo"] as? Map<*, *> ?: return null

            GroupCallInfoDTO(
                groupId = callInfo["groupId"] as? String ?: return null,
                roomName = callInfo["roomName"] as? String ?: "",
                isVideo = callInfo["isVideo"] as? Boolean ?: false,
                token = callInfo["token"] as? String,
                lkUrl = callInfo["lkUrl"] as? String,
                e2eKey = callInfo["e2eKey"] as? String,
                participants = callInfo["participants"] as? List<String> ?: emptyList()
            )
        } catch (e: Exception) {
            Log.e("GroupCallRepo", "Erreur parsing callInfo: ${e.message}")
            null
        }
    }

    suspend fun fetchCallStatus(groupId: String): GroupCallInfoDTO? {
        // Every exception becomes null and nothing is logged, so a failed request looks the same
        // as a null status.
        return try {
            RestClient.api.getGroupCallStatus(groupId)
        } catch (e: Exception) {
            null
        }
    }

    @JvmName("startCall")
    suspend fun startCall(groupId: String, isVideo: Boolean): Result<GroupCallInfoDTO> {
        return try {
            // isVideo is sent as the string "true" or "false".
            val info = RestClient.api.startGroupCall(groupId, isVideo.toString())
            // callInfo changes only after the server call returns, so on failure the previous
            // value stays.
            _callInfo.value = info
            Result.success(info)
        } catch (e: Exception) {
            Log.e("GroupCallRepo", "Erreur démarrage appel: ${e.message}")
            Result.failure(e)
        }
    }

    @JvmName("joinCall")
    suspend fun joinCall(groupId: String): Result<GroupCallInfoDTO> {
        return try {
            val info = RestClient.api.joinGroupCall(groupId)
            _callInfo.value = info
            Result.success(info)
        } catch (e: Exception) {
            Log.e("GroupCallRepo", "Erreur rejoindre appel: ${e.message}")
            Result.failure(e)
        }
    }

    @JvmName("leaveCall")
    suspend fun leaveCall(groupId: String): Result<Unit> {
        return try {
            RestClient.api.leaveGroupCall(groupId)
            // callInfo is cleared only once the server accepts the leave. If the leave fails,
            // callInfo keeps its current value.
            _callInfo.value = null
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GroupCallRepo", "Erreur quitter appel: ${e.message}")
            Result.failure(e)
        }
    }
}
