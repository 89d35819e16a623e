// Bridge: minified name for androidx.arch.core's DefaultTaskExecutor$1 (kind 3 of an R8-merged ThreadFactory, as the copy q.BackgroundTaskRunner builds it); that class is package-private, so done here as the library does: threads named arch_disk_io_0, arch_disk_io_1, ...
package app.contacts;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadId = new AtomicInteger(0);

    public NamedThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}
