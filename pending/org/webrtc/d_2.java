/*
 * Holds one target object and a selector; when run, it casts the target to the type that selector
 * expects and either passes it to a static method of that class or calls release() on it directly.
 */
package org.webrtc;

public final class d_2 implements Runnable {
    // Selects which release body run() executes.
    public final int a;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) this.b);
                return;
            case 1:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) this.b);
                return;
            case 2:
                EglRenderer.c((EglRenderer) this.b);
                return;
            case 3:
                ((EglBase.EglConnection) this.b).release();
                return;
            case 4:
                ((VideoFrame.I420Buffer) this.b).release();
                return;
            // Any selector outside 0 to 4 lands here, so the target must then be a
            // VideoFileRenderer or the cast throws ClassCastException.
            default:
                VideoFileRenderer.c((VideoFileRenderer) this.b);
                return;
        }
    }
}
