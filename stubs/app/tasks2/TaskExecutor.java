// Bridge: minified name for datatransport's Scheduler as the DefaultScheduler copy (app.tasks2.BackgroundTaskRunner) implements it; the copy carries no schedule(), so this names the type only.
package app.tasks2;

public interface TaskExecutor {
}
