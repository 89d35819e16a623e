// Stand-in for WebRTC's SurfaceViewRenderer (it draws with EGL and OpenGL, not to be had here): a
// plain SurfaceView that is a video sink; no frames arrive, as no media flows.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean mirror;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public SurfaceViewRenderer(Context context) { super(context); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {}

    public void release() {}

    public void setEnableHardwareScaler(boolean enabled) {}

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }

    @Override public void onFrame(VideoFrame frame) {}
}
