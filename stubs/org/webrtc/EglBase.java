// Stand-in for WebRTC's EglBase (EGL and OpenGL are not to be had under Robolectric): an EGL
// context that the stand-in capturer and renderer accept; nothing is drawn.
package org.webrtc;

public interface EglBase {
    interface Context {
        long NO_CONTEXT = 0;

        long getNativeEglContext();
    }

    static EglBase create() {
        return new EglBase() {
            private final Context context = () -> Context.NO_CONTEXT;

            @Override public Context getEglBaseContext() { return context; }

            @Override public void release() {}
        };
    }

    Context getEglBaseContext();

    void release();
}
