/*
 * Builds at class load a table from SignalType ordinals to case numbers 1 through 18, so a switch
 * can branch on a small dense number. The table covers directory, status, key replenishment,
 * missed call, the three acknowledgements, group update, system, typing, recording, deletion, the
 * four group-call signals, call event and identity reset. Constants not listed, such as the call
 * signals numbered in CallSignalTypeMapping, keep 0. For example, the slot at TYPING's ordinal
 * holds 10.
 */
package app.messaging;

import com.cyvofen.govchat.core.model.SignalType;

// Ordinal lookup table used when switching on SignalType
public abstract class SignalTypeMapping {
    public static final int[] $SwitchMap$com$cyvofen$govchat$core$model$SignalType;

    static {
        // Sizing by values().length at load time makes every ordinal of the SignalType present at
        // run time a valid index, even when constants have been added.
        int[] is = new int[SignalType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so that only its
        // slot stays 0 and the following entries are still filled. For example, if MISSED_CALL
        // were gone, ACK_SENT would still get 5.
        try {
            is[SignalType.USER_DIRECTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.STATUS_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.REPLENISH_KEYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.MISSED_CALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.ACK_SENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.ACK_DELIVERED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.ACK_READ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.GROUP_UPDATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.SYSTEM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.TYPING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.RECORDING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.MESSAGE_DELETE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.GROUP_CALL_START.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.GROUP_CALL_JOIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.GROUP_CALL_UPDATE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.GROUP_CALL_END.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.CALL_EVENT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[SignalType.IDENTITY_RESET.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$govchat$core$model$SignalType = is;
    }
}
