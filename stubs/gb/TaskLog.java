// Bridge: minified name for datatransport's com.google.android.datatransport.runtime.TransportRuntime, which the DefaultScheduler copy (app.tasks2.BackgroundTaskRunner) names only for its logger.
package gb;

public final class TaskLog {
    private TaskLog() {
    }
}
