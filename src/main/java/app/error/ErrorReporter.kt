package app.error

import android.content.Context
import app.tasks.ReportTask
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

/*
Global error reporter.

- Acts as the central sink for error events.
- Launches on a scope with a SupervisorJob, so a failing report does not cancel the others.
- Exposes error state as StateFlow (latest error) and SharedFlow (event stream).
*/
object ErrorReporter {
    /**
     * Reports start on the main dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var isActive = false

    @Volatile
    var initialized: Boolean = false

    var appContext: Context? = null

    val errorState = MutableStateFlow<AppError?>(null)

    /** Ultimo errore (state) */
    val errorFlow: StateFlow<AppError?> = errorState.asStateFlow()

    /**
     * With no replay, events emitted while nothing collects are lost. Up to 10 can wait for a slow
     * collector, after which emit suspends.
     */
    val errorEvents = MutableSharedFlow<AppError>(extraBufferCapacity = 10)

    /** Stream di errori (evento) */
    val errorEventsFlow: SharedFlow<AppError> = errorEvents.asSharedFlow()

    val enabledState = MutableStateFlow<Boolean>(true)

    /** Stato abilitazione */
    val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()

    // Global handler
    fun report(error: AppError) {
        // Returns at once: the report runs later on scope, so its effects happen after this call
        // returns.
        scope.launch(block = ReportTask(error, null, 19))
    }

    // Segnala un errore con i soli valori di default del codice
    fun reportCode(code: ErrorLevel) {
        report(AppError(code))
    }

    @Volatile
    var paused = false
}
