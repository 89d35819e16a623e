// Bridge: minified name for one of androidx.arch.core ArchTaskExecutor's static executors (kind 2 of an R8-merged Executor, as the copy q.MainTaskRunner holds it): the IO-thread one, which Room's builder takes by default; hands on to ArchTaskExecutor.getIOThreadExecutor().
package e9;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class Factory implements Executor {
    public Factory(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
