package app.calleffects

import android.content.Context
import app.call2.CallViewModel
import app.navigation.CallStateCollector
import app.navigation.NavOptionsActions
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import groupcall.GroupCallViewModel
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import v8.x_2

/**
 * The call_active screen's effects (GroupCallScreen kind 0); [kind] picks one. [other] is the
 * Context for kind 4 and the GroupCallViewModel for kind 5. The continuation slot of the compiled
 * lambda is not kept.
 */
class CallScreenEffect(
    private val callController: CallViewModel,
    private val other: Any?,
    private val navigator: x_2,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 4: the waiting group call the user joins (ContextAction kind 1) opens its group
            // call screen in place of call_active.
            4 -> {
                callController.joinedWaitingCall.collect(CallStateCollector(other as Context, navigator, callController, 0))
            }
            // Kind 5: an ad hoc call info, forwarded by AdhocCallInfoCollector once the one-to-one
            // call state is torn down, turns the call into the ad hoc group call: join it and open
            // its group call screen in place of call_active (NavOptionsActions 12 pops it), as
            // AdhocCallJoinCoroutine does for an accepted ad hoc call.
            else -> {
                val groupCalls = other as GroupCallViewModel
                callController.events.collect { info: AdhocCallInfoDTO ->
                    groupCalls.joinAdhocCall(info)
                    // The one-to-one call is over here (CallFlowCollector kind 2 does the same), so a next call can start.
                    callController._callFlow.value = CallFlowState.IDLE
                    navigator.navigate(
                        "group_call/${info.adhocId}/" + URLEncoder.encode("Appel de groupe", "UTF-8") +
                            "/false/${info.isVideo}",
                        NavOptionsActions(12) as androidx.navigation.NavOptionsBuilder.() -> Unit,
                    )
                }
            }
        }
    }
}
