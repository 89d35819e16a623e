package app.ui.error

import android.content.Context
import app.ui.compose.o5_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ErrorOverlayHost's effect, keyed on the Context, with the host's snackbar state: the reported
 * errors go to the snackbar (GroupActionContinuation kind 0, which collects them).
 */
class e_2(
    private val context: Context,
    private val snackbarHostState: o5_2,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : oj.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (GroupActionContinuation(context, snackbarHostState, null, kind) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            .invoke(scope as CoroutineScope, completion as Continuation<Unit>)
}
