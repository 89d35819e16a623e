/*
 * Builds a table from PeerConnection.IceConnectionState ordinals to switch case numbers: CHECKING
 * 1, CONNECTED 2, FAILED 3, DISCONNECTED 4, and 0 for every other state.
 */
package app.webrtc.session;

import org.webrtc.PeerConnection;

public abstract class IceConnectionStateMap {
    public static final int[] $SwitchMap$org$webrtc$PeerConnection$IceConnectionState;

    static {
        // The array is sized from values() of the enum loaded at runtime, so every ordinal of that
        // enum indexes within range. Unassigned slots stay 0.
        int[] states = new int[PeerConnection.IceConnectionState.values().length];
        // a constant missing from the loaded WebRTC build is skipped
        try {
            states[PeerConnection.IceConnectionState.CHECKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[PeerConnection.IceConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[PeerConnection.IceConnectionState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[PeerConnection.IceConnectionState.DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The static field is set only after every entry is written, so readers see the finished
        // table.
        $SwitchMap$org$webrtc$PeerConnection$IceConnectionState = states;
    }
}
