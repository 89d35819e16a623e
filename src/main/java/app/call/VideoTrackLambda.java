/*
 * Replays one CallScreenKt.VideoArea call with the two captured video tracks and two flags
 * whenever it is invoked with a Composer.
 */
package app.call;

import l2.Composer;
import l2.s_2;

import oj.Function2;

import org.webrtc.VideoTrack;

import kotlin.Unit;

public final class VideoTrackLambda implements Function2 {
    public final VideoTrack localTrack;
    public final VideoTrack remoteTrack;
    public final boolean isFullscreen;
    public final boolean isMirrored;

    /**
     * The trailing int is accepted but not stored.
     */
    public VideoTrackLambda(VideoTrack videoTrack, VideoTrack videoTrack2, boolean z, boolean z2, int i) {
        this.localTrack = videoTrack;
        this.remoteTrack = videoTrack2;
        this.isFullscreen = z;
        this.isMirrored = z2;
    }

    @Override // oj.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Unit unit = Unit.INSTANCE;
        // The flag value is fixed at s_2.z(1) on every call, independent of anything captured, and
        // the second invoke argument is ignored.
        int updateChangedFlags = s_2.z(1);
        CallScreenKt.VideoArea(this.localTrack, this.remoteTrack, this.isFullscreen, this.isMirrored, composer, updateChangedFlags);
        return unit;
    }
}
