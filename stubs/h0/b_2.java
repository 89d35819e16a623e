// Bridge: minified name for com.google.common.util.concurrent.ListenableFuture (extended here); a = addListener.
package h0;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface b_2<V> extends ListenableFuture<V> {
    /** addListener(listener, executor). */
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
