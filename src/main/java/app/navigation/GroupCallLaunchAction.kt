/*
 * The ring is always stopped first. With launchCoroutine true, it resets CallStateStore and
 * launches AdhocCallJoinCoroutine with kind 1 in scope, passing it the navigator and callState,
 * and does not navigate itself. Otherwise it navigates straight to group_call with the URL-encoded
 * groupName, isInitiator false and NavOptionsActions(16).
 */
package app.navigation

import android.content.Context
import app.call3.CallStateStore
import com.cyvofen.govchat.core.services.CallService
import groupcall.GroupCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v8.x_2
import java.net.URLEncoder

/** Joins the group call in the background, or opens the group call screen. */
class GroupCallLaunchAction(
    val context: Context,
    val launchCoroutine: Boolean,
    val scope: CoroutineScope,
    val navigator: x_2,
    val groupId: String,
    val groupName: String,
    val isVideo: Boolean,
    val callState: GroupCallViewModel,
) : Function0<Unit> {

    override fun invoke() {
        CallService.stopIncomingRing(context)
        if (launchCoroutine) {
            // The reset completes before launch is called, so it is done before the join coroutine
            // begins.
            CallStateStore.reset()
            scope.launch(
                block = AdhocCallJoinCoroutine(
                    groupId,
                    callState,
                    navigator,
                    isVideo,
                    1,
                ),
            )
        } else {
            navigator.a(
                "group_call/" +
                    "$groupId/${URLEncoder.encode(
                        groupName,
                        "UTF-8",
                    )}/false/$isVideo",
                NavOptionsActions(16),
            )
        }
    }
}
