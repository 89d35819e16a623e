/*
 * Coroutine body that switches a WebRtcSessionManager call between audio and video and starts a
 * new offer. invoke builds a fresh copy through create with the same target and flag. It runs that
 * copy's invokeSuspend at once and always returns Unit. The body sets isVideoCall and then calls
 * createOffer on the manager's peerConnectionClient. Any exception is logged rather than
 * propagated.
 */
package app.webrtc.session;

import android.util.Log;

import coroutines.SuspendLambda;

import functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import result.ResultKt;

import app.webrtc3.StreamPeerConnection;

/**
 * kind 0 renegotiates a WebRtcSessionManager call. Kind 1 (toggles RescheduleReceiver for a
 * Context, a copy of WorkManager's unfinished-work listener) is split out to
 * pending/app/webrtc/session/RenegotiationCoroutineLibraryCopies.java.
 */
public final class RenegotiationCoroutine extends SuspendLambda implements Function2 {
    /**
     * The constructor shown always sets 0. create, invoke and invokeSuspend throw
     * IllegalStateException for any other value.
     */
    public final int kind;
    /**
     * The WebRtcSessionManager being renegotiated. It is cast back to that type in create and
     * invokeSuspend.
     */
    public final Object target;
    /**
     * Requested video state. Even when it is false, video stays on while the manager still has a
     * remote video track.
     */
    public boolean flag;

    public RenegotiationCoroutine(WebRtcSessionManager webRtcSessionManager, boolean z, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = webRtcSessionManager;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy gets the same target and flag as this one, so it repeats the same
        // renegotiation.
        switch (kind) {
            case 0:
                return new RenegotiationCoroutine((WebRtcSessionManager) target, flag, continuation);
        }
        throw new IllegalStateException("kind " + kind + " is a library copy, split out to pending/");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                RenegotiationCoroutine coroutine = (RenegotiationCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
        throw new IllegalStateException("kind " + kind + " is a library copy, split out to pending/");
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    WebRtcSessionManager webRtcSessionManager = (WebRtcSessionManager) target;
                    boolean videoEnabled;
                    // Truth table: flag true gives true; flag false with a remote track gives
                    // true; flag false with no remote track gives false.
                    if (flag || webRtcSessionManager.getRemoteVideoTrack() != null) {
                        videoEnabled = true;
                    } else {
                        videoEnabled = false;
                    }
                    // isVideoCall is set before createOffer, so it already holds the new value
                    // when the offer is built.
                    webRtcSessionManager.isVideoCall = videoEnabled;
                    StreamPeerConnection streamPeerConnection = webRtcSessionManager.peerConnectionClient;
                    // With no peer connection client, only isVideoCall changes and no offer is
                    // made.
                    if (streamPeerConnection != null) {
                        streamPeerConnection.createOffer();
                    }
                } catch (Exception e) {
                    Log.e("WebRtcSessionManager", "Renegotiation error", e);
                }
                return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + kind + " is a library copy, split out to pending/");
    }
}
