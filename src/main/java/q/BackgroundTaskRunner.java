/*
 * Owns a four-thread worker pool and creates asynchronous Handlers for a given Looper, choosing
 * how to build them by Android release.
 */
package q;

import a3.SdpBuilder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.contacts.NamedThreadFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.screen.ComposeScreens;

public final class BackgroundTaskRunner extends ComposeScreens {
    public final ExecutorService executor;
    public final Object handlerLock = new Object();
    public volatile Handler mainHandler;

    public BackgroundTaskRunner() {
        // The pool size is fixed at 4, and NamedThreadFactory(3) builds its threads.
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(3));
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the handler comes from SdpBuilder.createAsync. Below that, only the
        // reflective path is used.
        if (Build.VERSION.SDK_INT >= 28) {
            return SdpBuilder.createAsync(looper);
        }

        // Asynchronous handler through the hidden constructor on older releases
        try {
            // The (Looper, Callback, boolean) constructor is not public. Passing true last asks
            // for asynchronous messages, and null leaves the handler without a callback.
            Class<?>[] params = new Class[]{Looper.class, Handler.Callback.class, boolean.class};
            Constructor<Handler> constructor =
                Handler.class.getDeclaredConstructor(params);
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException
                 | InstantiationException
                 | NoSuchMethodException e) {
            // Any reflection failure, including an exception thrown by the constructor itself,
            // falls back to an ordinary Handler on the same looper instead of propagating.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
