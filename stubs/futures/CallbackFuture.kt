// Bridge: minified name for Guava's ListenableFuture, the future CallbackToFutureAdapter.getFuture returns (Kotlin callers only).
package futures

typealias CallbackFuture = com.google.common.util.concurrent.ListenableFuture<Any?>
