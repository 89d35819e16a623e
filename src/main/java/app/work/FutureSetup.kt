package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The resolver FutureBuilders hands to CallbackToFutureAdapter (FutureAdapters.fromResolver). [kind] 1
 * (executeAsync) runs a block on an executor, skipped if the future was cancelled before it starts; kind 0
 * (launchFuture) launches a coroutine, and cancelling the future cancels the context's job. The block's
 * result, exception or cancellation completes the future.
 */
@Suppress("UNCHECKED_CAST")
class FutureSetup private constructor(
    private val kind: Int, private val target: Any, private val tag: Any, private val block: Any,
) : CallbackToFutureAdapter.Resolver<Any?> {

    constructor(executor: Executor, debugTag: String, block: () -> Any?, kind: Int) : this(kind, executor, debugTag, block)

    constructor(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Any?) :
        this(0, context, start, block)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        if (kind == 1) {
            val cancelled = AtomicBoolean(false)
            completer.addCancellationListener({ cancelled.set(true) }, Executor { it.run() })
            (target as Executor).execute {
                if (!cancelled.get()) {
                    try {
                        completer.set((block as () -> Any?)())
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                }
            }
            return tag
        }
        val context = target as CoroutineContext
        completer.addCancellationListener({ context[Job]?.cancel() }, Executor { it.run() })
        return CoroutineScope(context).launch(start = tag as CoroutineStart) {
            try {
                completer.set((block as suspend CoroutineScope.() -> Any?)(this))
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
    }
}
