package app.ui.error

import android.content.Context
import app.ui.compose.o5_2
import kotlin.coroutines.Continuation

/**
 * ErrorOverlayHost's effect, keyed on the Context, with the host's snackbar state. Nothing in the
 * code shows what it feeds the snackbar, and no app code calls ErrorOverlayHost, so its body is not
 * written: it throws if started.
 */
class e_2(
    private val context: Context,
    private val snackbarHostState: o5_2,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : oj.e_2 {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw IllegalStateException("ErrorOverlayHost effect (kind $kind) not written")
}
