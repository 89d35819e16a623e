// Stand-in for WebRTC's MediaSource (native library not loadable here).
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private volatile boolean disposed;

    public State state() { return disposed ? State.ENDED : State.LIVE; }

    public void dispose() { disposed = true; }
}
