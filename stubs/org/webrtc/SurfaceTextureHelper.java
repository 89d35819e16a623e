// Stand-in for WebRTC's SurfaceTextureHelper (it needs EGL and OpenGL, not to be had here): the
// capture thread's handler; no camera texture reaches it.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public Handler getHandler() { return handler; }

    public void dispose() { thread.quitSafely(); }
}
