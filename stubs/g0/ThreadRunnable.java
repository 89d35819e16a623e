// Bridge: minified name for play-services-basement's com.google.android.gms.common.util.concurrent.zza (package-private there), the Runnable its NamedThreadFactory wraps each task in; done here as the library does (thread priority 0, then the task).
package g0;

import android.os.Process;

public final class ThreadRunnable implements Runnable {
    private final Runnable task;

    /** The int is R8's marker argument; the library ignores it too. */
    public ThreadRunnable(Runnable task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(0);
        task.run();
    }
}
