// Stand-in for WebRTC's Camera2Capturer (the device camera; Robolectric has none): starting and
// stopping tell the video source's observer, switching moves between the two cameras of the
// Camera2Enumerator stand-in; no frames are captured.
package org.webrtc;

import android.content.Context;

/**
 * Keeps only a camera name and a capturing flag; unlike WebRTC's capturer, which opens the camera
 * and reports start and stop later on its camera thread, start and stop call the observer at once
 * on the calling thread.
 */
public class Camera2Capturer implements CameraVideoCapturer {
    private volatile String cameraName;
    private CapturerObserver observer;
    private boolean capturing;

    Camera2Capturer(String cameraName) { this.cameraName = cameraName; }

    public String getCameraName() { return cameraName; }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        capturing = true;
        observer.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        observer.onCapturerStopped();
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        switchCamera(switchEventsHandler, "0".equals(cameraName) ? "1" : "0");
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String name) {
        cameraName = name;
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone("1".equals(name));
    }

    @Override public void changeCaptureFormat(int width, int height, int framerate) {}

    @Override public void dispose() { stopCapture(); }

    @Override public boolean isScreencast() { return false; }
}
