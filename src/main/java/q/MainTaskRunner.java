/*
 * Lazily created process-wide singleton that owns one BackgroundTaskRunner and exposes a shared
 * Factory(2).
 */
package q;

import app.ui.screen.ComposeScreens;

import e9.Factory;

public final class MainTaskRunner extends ComposeScreens {
    public static volatile MainTaskRunner instance;

    public static final Factory defaultFactory = new Factory(2);

    public final BackgroundTaskRunner workerRunner = new BackgroundTaskRunner();

    /**
     * Double-checked locking. The unlocked read serves the common case, the class lock stops two
     * first callers from both constructing an instance, and volatile publishes the finished
     * instance to other threads.
     */
    public static MainTaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainTaskRunner.class) {
            if (instance == null) {
                instance = new MainTaskRunner();
            }
        }

        return instance;
    }
}
