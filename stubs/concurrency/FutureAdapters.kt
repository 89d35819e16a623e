// Bridge: minified name for androidx.concurrent.futures.CallbackToFutureAdapter; fromResolver is its getFuture.
package concurrency

import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.CallbackFuture

object FutureAdapters {
    @JvmStatic
    fun fromResolver(resolver: CallbackToFutureAdapter.Resolver<Any?>): CallbackFuture =
        CallbackToFutureAdapter.getFuture(resolver)
}
