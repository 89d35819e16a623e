/*
 * Implements each playback control call as an empty method, so any sequence of calls has no
 * effect.
 */
package audio2;

public final class NoOpControl implements PlaybackControl {
    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
