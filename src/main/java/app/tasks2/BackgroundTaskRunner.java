/*
 * Holder that gathers an executor, a task queue, a SignalingClient, a task store and a listener
 * behind the TaskExecutor interface; the constructor only stores them. The logger is static, so
 * all instances share it.
 */
package app.tasks2;

import app.work.SignalingClient;
import gb.TaskLog;
import hb.TaskQueue;
import nb.TaskStore;
import ob.TaskListener;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class BackgroundTaskRunner implements TaskExecutor {

    /**
     * The logger takes the name of TaskLog's class rather than this one, so its output appears
     * under that name.
     */
    public static final Logger logger = Logger.getLogger(TaskLog.class.getName());
    public final SignalingClient config;
    public final Executor executor;
    public final TaskListener listener;
    public final TaskQueue taskQueue;
    public final TaskStore store;

    public BackgroundTaskRunner(Executor executor, TaskQueue taskQueue, SignalingClient config, TaskStore store, TaskListener listener) {
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.config = config;
        this.store = store;
        this.listener = listener;
    }
}
