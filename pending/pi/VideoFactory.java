/*
 * Contract that checks support for a Context, creates a d0_2 capturer and an l2_2 source from
 * options and an observer, and reports a maximum frame rate.
 */
package pi;

import android.content.Context;

import livekit.org.webrtc.d0_2;
import livekit.org.webrtc.l2_2;

import ni.SourceOptions;

public interface VideoFactory {
    boolean isSupported(Context context);
    d0_2 createCapturer(Context context);
    l2_2 createSource(Context context, SourceOptions options, VideoObserver videoObserver);
    int getMaxFrameRate();
}
