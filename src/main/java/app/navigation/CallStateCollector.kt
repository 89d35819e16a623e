package app.navigation

import android.content.Context
import app.call2.CallViewModel
import app.call2.WaitingGroupCall
import com.cyvofen.govchat.core.services.CallService
import groupcall.WaitingCallInfo
import kotlinx.coroutines.flow.FlowCollector
import v8.x_2
import java.net.URLEncoder

/**
 * Collects call events and opens the matching call screen.
 *
 * kind=0: a [WaitingGroupCall] opens the group call screen and initialises WebRTC.
 * Any other kind: a [WaitingCallInfo] opens the group call screen for group calls,
 * otherwise updates the call controller and opens the active call screen.
 */
class CallStateCollector(
    val context: Context,
    val navigator: x_2,
    val callController: CallViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * A value of the wrong type for this kind fails the cast with ClassCastException, so each
     * instance must only collect the flow that matches its kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as WaitingGroupCall
                CallService.stopIncomingRing(context)
                val groupId = info.groupId
                val groupName = info.groupName
                val isVideo = info.isVideo
                // The group name is URL-encoded so that a "/" in it cannot split the route, e.g.
                // "Team A/B" becomes "Team+A%2FB". The fourth segment is always "false" from here.
                navigator.a(
                    "group_call/" +
                        "$groupId/${URLEncoder.encode(
                            groupName,
                            "UTF-8",
                        )}/false/$isVideo",
                    NavOptionsActions(12),
                )
                // WebRTC is initialised only after the navigation call returns.
                callController.initWebRtc(context)
            }
            else -> {
                val info = value as WaitingCallInfo
                val isGroup = info.isGroup
                val isVideo = info.isVideo
                // A null isGroup is handled as a one-to-one call. Ringing is stopped only in the
                // group branch.
                if (isGroup == true) {
                    CallService.stopIncomingRing(context)
                    val targetId = info.targetId
                    val displayName = info.displayName
                    navigator.a(
                        "group_call/" +
                            "$targetId/${URLEncoder.encode(
                                displayName,
                                "UTF-8",
                            )}/false/$isVideo",
                        NavOptionsActions(20),
                    )
                } else {
                    callController.setMuted(isVideo)
                    navigator.a("call_active", NavOptionsActions(21))
                }
            }
        }
    }
}
