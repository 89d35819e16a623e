/*
 * Declares four lifecycle calls, reset, start, stop and release, with no call order enforced here.
 */
package audio2;

public interface PlaybackControl {
    void reset();

    void start();

    void stop();

    public abstract void release();
}
