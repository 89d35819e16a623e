/*
 * Fills once, at class load, a table that maps seven FrameCryptionState ordinals to the case
 * numbers 1 to 7.
 */
package app.call.media;

import livekit.org.webrtc.FrameCryptor;

// Lookup table used by switches over FrameCryptor.FrameCryptionState.
public abstract class FrameCryptionStateMapping {
    public static final int[] $SwitchMap$livekit$org$webrtc$FrameCryptor$FrameCryptionState;

    static {
        // The array is sized from values(), so ordinals given no entry read 0, which matches no
        // case.
        int[] is = new int[FrameCryptor.FrameCryptionState.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow case order rather than ordinal order: ordinal 5 gets 3, while
            // ordinal 2 gets 5.
            is[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$livekit$org$webrtc$FrameCryptor$FrameCryptionState = is;
    }
}
