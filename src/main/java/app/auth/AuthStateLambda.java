/*
 * Holds the arguments of one of two composable calls and replays them in invoke. The constructor
 * used sets kind to 0 or 1, and kind decides how the shared Object fields target, content and
 * extra are cast. Kind 0 forwards an AuthState and two oj.a_2 callbacks to
 * AuthComposables.showAuthPrompt; kind 1 forwards a VideoTrack, a modifier and a ScalingType to
 * VideoTrackRenderer.access$renderVideoTrack.
 */
package app.auth;

import com.cyvofen.govchat.core.model.AuthState;

import app.video.VideoTrackRenderer;

import org.webrtc.RendererCommon;
import org.webrtc.VideoTrack;

public final class AuthStateLambda implements oj.e_2 {
    public final int changedBits;
    public final int changedMask;
    public final Object content;
    public final boolean enabled;
    public final Object extra;
    /**
     * Set only by the constructors: 0 by the AuthState one and 1 by the VideoTrack one. The Object
     * fields must hold the types that kind expects, or the casts in invoke throw.
     */
    public final int kind;
    public final boolean mirror;
    public final Object target;

    public AuthStateLambda(AuthState authState, boolean mirror, boolean enabled, oj.a_2 function0, oj.a_2 function02, int changedBits, int changedMask) {
        this.kind = 0;
        this.target = authState;
        this.mirror = mirror;
        this.enabled = enabled;
        this.content = function0;
        this.extra = function02;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                AuthState authState = (AuthState) this.target;
                oj.a_2 function0 = (oj.a_2) this.content;
                oj.a_2 function02 = (oj.a_2) this.extra;
                l2.r_2 composer = (l2.r_2) composerArg;
                // Both branches set the low bit of changedBits before l2.s_2.z, so 4 is passed as
                // 5, and both pass changedMask through unchanged.
                int z = l2.s_2.z(this.changedBits | 1);
                AuthComposables.showAuthPrompt(authState, this.mirror, this.enabled, function0, function02, composer, z, this.changedMask);
                break;
            default:
                VideoTrack videoTrack = (VideoTrack) this.target;
                z2.r_2 modifier = (z2.r_2) this.content;
                RendererCommon.ScalingType scalingType = (RendererCommon.ScalingType) this.extra;
                l2.r_2 composer2 = (l2.r_2) composerArg;
                VideoTrackRenderer.access$renderVideoTrack(videoTrack, modifier, this.mirror, this.enabled, scalingType, composer2, l2.s_2.z(this.changedBits | 1), this.changedMask);
                break;
        }
        return zi.y_2.a;
    }

    public AuthStateLambda(VideoTrack videoTrack, z2.r_2 modifier, boolean mirror, boolean enabled, RendererCommon.ScalingType scalingType, int changedBits, int changedMask) {
        this.kind = 1;
        this.target = videoTrack;
        this.content = modifier;
        this.mirror = mirror;
        this.enabled = enabled;
        this.extra = scalingType;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }
}
