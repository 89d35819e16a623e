/*
 * Captures every argument of one CallScreenKt.ActiveCallContent call so that the call can be
 * replayed with a fresh Composer. invoke ignores its second argument and forwards the stored
 * values in their original order.
 */
package app.call;

import l2.Composer;
import l2.s_2;

import oj.Function0;
import oj.Function2;

import org.webrtc.VideoTrack;

import kotlin.Unit;

public final class VideoCallLambda implements Function2 {
    public final String callerName;
    public final String callerNumber;
    public final String statusText;
    public final VideoTrack localTrack;
    public final VideoTrack remoteTrack;
    public final boolean isMuted;
    public final boolean isVideoOff;
    public final boolean isSpeakerOn;
    public final boolean isFrontCamera;
    public final boolean isScreenSharing;
    public final boolean isGroupCall;
    public final Function0 onMuteClick;
    public final Function0 onHangupClick;
    public final Function0 onChatClick;
    public final Function0 onInviteClick;
    public final Function0 onSpeakerClick;
    public final Function0 onVideoClick;
    public final Function0 onSwitchCamera;
    public final String subtitle;
    /**
     * Bit-flag words handed back to ActiveCallContent through s_2.z: changed gets bit 0 forced on,
     * and changed1 passes as stored.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to ActiveCallContent unprocessed as the final argument.
     */
    public final int defaults;

    /**
     * Stores each argument as given, with no null checks or copying, so the VideoTrack references
     * stay shared with the caller.
     */
    public VideoCallLambda(String callerName, String callerNumber, String statusText, VideoTrack localTrack, VideoTrack remoteTrack,
            boolean isMuted, boolean isVideoOff, boolean isSpeakerOn, boolean isFrontCamera, boolean isScreenSharing,
            boolean isGroupCall, Function0 onMuteClick, Function0 onHangupClick, Function0 onChatClick,
            Function0 onInviteClick, Function0 onSpeakerClick, Function0 onVideoClick, Function0 onSwitchCamera,
            String subtitle, int changed, int changed1, int defaults) {
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        this.statusText = statusText;
        this.localTrack = localTrack;
        this.remoteTrack = remoteTrack;
        this.isMuted = isMuted;
        this.isVideoOff = isVideoOff;
        this.isSpeakerOn = isSpeakerOn;
        this.isFrontCamera = isFrontCamera;
        this.isScreenSharing = isScreenSharing;
        this.isGroupCall = isGroupCall;
        this.onMuteClick = onMuteClick;
        this.onHangupClick = onHangupClick;
        this.onChatClick = onChatClick;
        this.onInviteClick = onInviteClick;
        this.onSpeakerClick = onSpeakerClick;
        this.onVideoClick = onVideoClick;
        this.onSwitchCamera = onSwitchCamera;
        this.subtitle = subtitle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // oj.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The OR with 1 forces bit 0 on whatever was captured: changed 6 becomes 7, while 7 stays
        // 7.
        int updateChangedFlags = s_2.z(this.changed | 1);
        // changed1 is not ORed, so its bit 0 goes through as captured.
        int updateChangedFlags2 = s_2.z(this.changed1);
        // Argument order must match ActiveCallContent's parameter list exactly. Many arguments are
        // adjacent booleans or Function0 values of the same type, so a swap would compile yet bind
        // the wrong flag or click handler.
        CallScreenKt.ActiveCallContent(this.callerName, this.callerNumber, this.statusText, this.localTrack, this.remoteTrack, this.isMuted, this.isVideoOff, this.isSpeakerOn, this.isFrontCamera, this.isScreenSharing, this.isGroupCall, this.onMuteClick, this.onHangupClick, this.onChatClick, this.onInviteClick, this.onSpeakerClick, this.onVideoClick, this.onSwitchCamera, this.subtitle, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
