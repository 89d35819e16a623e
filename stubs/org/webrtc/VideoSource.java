// Stand-in for WebRTC's VideoSource (native library not loadable here): its capturer observer
// records whether the capturer runs; frames handed to it go nowhere.
package org.webrtc;

public class VideoSource extends MediaSource {
    private volatile boolean isCapturerRunning;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override public void onCapturerStarted(boolean success) { isCapturerRunning = success; }
        @Override public void onCapturerStopped() { isCapturerRunning = false; }
        @Override public void onFrameCaptured(VideoFrame frame) {}
    };

    VideoSource() {}

    public CapturerObserver getCapturerObserver() { return capturerObserver; }
}
