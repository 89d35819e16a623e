package app.chat3

import android.content.Context
import app.auth2.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect blocks of the gate screens; [kind] selects the block (only kind 4 is built).
 * Kind 4 is the YubiKey gate's LaunchedEffect(Unit): the first time the destination shows
 * ([started] still false), the view model restores the session or starts the key detection
 * (AuthViewModel.startSync → RestoreAuthAction). [context] is captured with it but not read.
 * The Continuation is the compiled suspend lambda's slot and is not kept.
 */
class CallSideEffects(
    private val started: l2.a1_2<Boolean>,
    @Suppress("unused") private val context: Context,
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            4 -> {
                if (!started.value) {
                    started.value = true
                    viewModel.startSync()
                }
            }
            else -> throw IllegalStateException("CallSideEffects kind $kind is not built")
        }
        return Unit
    }
}
