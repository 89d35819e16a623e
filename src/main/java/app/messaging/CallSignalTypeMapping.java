/*
 * Builds, once at class load, an array that turns a SignalType ordinal into a case number from 1
 * to 7 for the call signals (offer, ICE candidate, answer, hangup, busy, timeout, camera state),
 * so a switch can branch on a small dense number. Every other constant keeps the default value 0.
 */
package app.messaging;

import com.cyvofen.govchat.core.model.SignalType;

// Ordinal lookup table used when switching on call-related SignalType values
public abstract class CallSignalTypeMapping {
    public static final int[] $SwitchMap$com$cyvofen$govchat$core$model$SignalType;

    static {
        // Sizing by values().length at load time makes every ordinal of the SignalType present at
        // run time a valid index.
        int[] is = new int[SignalType.values().length];
        // Each store has its own try block. If a constant is absent at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries are still
        // filled.
        try {
            is[SignalType.OFFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.ICE_CANDIDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.ANSWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.HANGUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.BUSY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.CALL_TIMEOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.CAMERA_STATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$govchat$core$model$SignalType = is;
    }
}
