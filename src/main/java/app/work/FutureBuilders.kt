/*
 * Creates CallbackFutures through FutureAdapters.fromResolver, handing it a FutureSetup built
 * either from an executor, a debug tag and a block, or from a coroutine context, DEFAULT start and
 * a suspend block.
 */
package app.work

import concurrency.FutureAdapters
import futures.CallbackFuture
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

fun Executor.executeAsync(
    debugTag: String,
    block: () -> Any?,
): CallbackFuture = FutureAdapters.fromResolver(FutureSetup(this, debugTag, block, 1))

fun launchFuture(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Any?,
): CallbackFuture {
    val start = CoroutineStart.DEFAULT
    return FutureAdapters.fromResolver(FutureSetup(context, start, block))
}
