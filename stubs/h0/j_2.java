// Bridge: minified name for androidx.camera.core.impl.utils.futures.Futures, hands on to the real functions.
package h0;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class j_2 {
    private j_2() {
    }

    /** transformAsync(input, function, executor); the real future seen as b_2. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static b_2 f(ListenableFuture input, AsyncFunction function, Executor executor) {
        // Gives a new wrapper rather than the future Futures returns, so identity, equals,
        // hashCode and toString on the result are the wrapper's own.
        return new Of(Futures.transformAsync(input, function, executor));
    }

    /** A real ListenableFuture seen as b_2: every call goes to it. */
    static final class Of<V> implements b_2<V> {
        private final ListenableFuture<V> real;

        Of(ListenableFuture<V> real) {
            this.real = real;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            real.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return real.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return real.isCancelled();
        }

        @Override
        public boolean isDone() {
            return real.isDone();
        }

        @Override
        public V get() throws InterruptedException, ExecutionException {
            return real.get();
        }

        @Override
        public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return real.get(timeout, unit);
        }
    }
}
