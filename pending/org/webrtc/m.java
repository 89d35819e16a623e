/*
 * Captures an encoder wrapper, a video frame and its encode info, and when run passes all three to
 * one of two static HardwareVideoEncoderWrapper methods, so an encode step can be posted to
 * another thread as a task.
 */
package org.webrtc;

public final class m implements Runnable {
    // Selects which encode body run() executes.
    public final int a;
    public final HardwareVideoEncoderWrapper b;
    public final VideoFrame c;
    public final VideoEncoder.EncodeInfo d;

    public m(HardwareVideoEncoderWrapper wrapper, VideoFrame frame, VideoEncoder.EncodeInfo info, int kind) {
        this.a = kind;
        this.b = wrapper;
        this.c = frame;
        this.d = info;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                HardwareVideoEncoderWrapper.d(this.b, this.c, this.d);
                return;
            // Selector 0 calls d; every other value calls c.
            default:
                HardwareVideoEncoderWrapper.c(this.b, this.c, this.d);
                return;
        }
    }
}
