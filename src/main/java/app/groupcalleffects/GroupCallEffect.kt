package app.groupcalleffects

import android.content.Context
import android.widget.Toast
import app.call2.CallViewModel
import groupcall.GroupCallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v8.x_2

/**
 * The group_call screen's effect (GroupCallScreen kind 1), restarted when any of its four inputs
 * changes. GroupCallViewModel's toastEvents and retrySignal have no other collector: the
 * messages are shown as toasts, and the signal that ends a leave takes the screen off the back
 * stack. [callController] is only one of the effect's keys. The continuation slot of the
 * compiled lambda is not kept.
 */
class GroupCallEffect(
    private val callState: GroupCallViewModel,
    private val context: Context,
    private val navigator: x_2,
    private val callController: CallViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            callState.toastEvents.collect { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        callState.retrySignal.collect {
            navigator.popBackStack()
        }
    }
}
