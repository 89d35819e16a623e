/*
 * Builds, at class load, a lookup table indexed by RefreshFailureReason ordinal. NETWORK_ERROR
 * maps to 1, SERVER_REJECTED to 2, NONE to 3 and any other constant to 0.
 */
package app.error;

import com.cyvofen.govchat.data.remote.api.TokenAuthenticator;
// Java reads TokenAuthenticator.Companion as the companion's static field, so the enum is imported by its type name.
import com.cyvofen.govchat.data.remote.api.TokenAuthenticator.Companion.RefreshFailureReason;

// Ordinal lookup tables for switches over these enums
public abstract class RefreshFailureReasonSwitchMap {
    /**
     * Despite its name, this holds the RefreshFailureReason table. A switch must index it with
     * reason.ordinal() and treat 0 as no matching case.
     */
    public static final int[] $SwitchMap$app$error$ErrorSeverity;

    static {
        int[] severities = new int[ErrorSeverity.values().length];
        try {
            severities[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorSeverity blocking = ErrorSeverity.BLOCKING;
            severities[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The array is sized from values() at run time, so any added constants get entries that
        // stay 0.
        int[] reasons = new int[RefreshFailureReason.values().length];
        try {
            // Each store sits in its own try. A constant missing at run time raises
            // NoSuchFieldError, which drops only that entry while the rest still fill in.
            reasons[RefreshFailureReason.NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasons[RefreshFailureReason.SERVER_REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasons[RefreshFailureReason.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$error$ErrorSeverity = reasons;
        int[] statuses = new int[DatabaseStatus.values().length];
        try {
            statuses[DatabaseStatus.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DatabaseStatus.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DatabaseStatus.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DatabaseStatus.CORRUPTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DatabaseStatus.DATABASE_CORRECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
