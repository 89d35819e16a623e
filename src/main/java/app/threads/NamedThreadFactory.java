/*
 * ThreadFactory that creates threads with the default factory, wraps each submitted Runnable in a
 * ThreadRunnable with the value 2, and then sets the thread's name.
 */
package app.threads;

import g0.ThreadRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new ThreadRunnable(runnable, 2));
        // Every thread from one factory gets the same fixed name, which replaces the numbered name
        // the default factory assigns.
        newThread.setName(this.name);
        return newThread;
    }
}
