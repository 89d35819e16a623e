/*
 * A coroutine scope over a given context. Closing it cancels that context and with it every job
 * launched in the scope.
 */
package app.async

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopedCoroutineHolder(private val scopeContext: CoroutineContext) : Closeable,
    CoroutineScope {

    override fun close() {
        scopeContext.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
