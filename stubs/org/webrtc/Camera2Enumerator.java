// Stand-in for WebRTC's Camera2Enumerator, where WebRTC meets the device's cameras (Robolectric
// has none): camera "0" faces back, camera "1" faces front; each capturer is a Camera2Capturer
// stand-in.
package org.webrtc;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class Camera2Enumerator implements CameraEnumerator {
    static final String[] CAMERAS = {"0", "1"};

    public Camera2Enumerator(Context context) {}

    @Override public String[] getDeviceNames() { return CAMERAS.clone(); }

    @Override public boolean isFrontFacing(String deviceName) { return "1".equals(deviceName); }

    @Override public boolean isBackFacing(String deviceName) { return "0".equals(deviceName); }

    @Override public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        return Collections.emptyList();
    }

    @Override public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Camera2Capturer(deviceName);
    }
}
