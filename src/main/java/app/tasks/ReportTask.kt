package app.tasks

import android.util.Log
import app.error.AppError
import app.error.ErrorReporter
import app.error.ErrorSeverity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block launched by ErrorReporter; [caseIndex] selects the action and [firstArg] carries
 * its input. Case 19 delivers one report: it is dropped while reporting is disabled or paused,
 * otherwise it becomes the latest error and is emitted to the event stream.
 */
class ReportTask(
    val firstArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (caseIndex) {
            19 -> {
                val error = firstArg as AppError
                if (!ErrorReporter.enabledState.value || ErrorReporter.paused) return
                val text = "${error.code} (${error.severity}): ${error.message ?: error.details ?: ""}"
                if (error.severity == ErrorSeverity.INFO) {
                    Log.i("ErrorReporter", text, error.cause)
                } else {
                    Log.w("ErrorReporter", text, error.cause)
                }
                ErrorReporter.errorState.value = error
                // Suspends while 10 events already wait for a slow collector.
                ErrorReporter.errorEvents.emit(error)
            }
            else -> throw IllegalStateException("ReportTask: cas inconnu $caseIndex")
        }
    }
}
