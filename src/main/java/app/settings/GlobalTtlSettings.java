/*
 * Immutable value holding an enabled flag, a default duration in milliseconds and an enabledAt
 * value. Equality, hashing and text are all built from these three fields.
 */
package app.settings;

public final class GlobalTtlSettings {
    public final boolean enabled;
    public final long defaultDurationMs;
    public final long enabledAt;

    // Defaults: one hour, not enabled.
    public GlobalTtlSettings() {
        this(3600000L, 0L, false);
    }

    /**
     * Takes the duration and enabledAt before enabled, an order unlike the field order, so
     * positional calls must follow the parameters.
     */
    public GlobalTtlSettings(long defaultDurationMs, long enabledAt, boolean enabled) {
        this.enabled = enabled;
        this.defaultDurationMs = defaultDurationMs;
        this.enabledAt = enabledAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalTtlSettings)) {
            return false;
        }
        GlobalTtlSettings globalTtlSettings = (GlobalTtlSettings) obj;
        if (this.enabled != globalTtlSettings.enabled) {
            return false;
        }
        if (this.defaultDurationMs != globalTtlSettings.defaultDurationMs) {
            return false;
        }
        return this.enabledAt == globalTtlSettings.enabledAt;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an enabled value starts at
        // 1231 * 31 = 38161. The duration is then mixed in by r3.a_2.d, and the Long.hashCode of
        // enabledAt is added.
        int result = Boolean.hashCode(this.enabled) * 31;
        int combined = r3.a_2.d(this.defaultDurationMs, result, 31);
        return Long.hashCode(this.enabledAt) + combined;
    }

    @Override
    public final String toString() {
        return "GlobalTtlSettings(enabled=" + this.enabled + ", defaultDurationMs=" + this.defaultDurationMs
                + ", enabledAt=" + this.enabledAt + ")";
    }
}
