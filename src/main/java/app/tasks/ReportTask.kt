package app.tasks

import app.error.AppError
import app.error.ErrorReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body of one ErrorReporter.report launch: while reporting is enabled, the error becomes the latest
 * error state and is emitted on the event stream. The continuation and arity arguments are those the
 * compiled lambda carried; they are kept but unused.
 */
class ReportTask(
    val error: AppError,
    val completion: Continuation<Unit>?,
    val arity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!ErrorReporter.enabledState.value) return
        ErrorReporter.errorState.value = error
        ErrorReporter.errorEvents.emit(error)
    }
}
