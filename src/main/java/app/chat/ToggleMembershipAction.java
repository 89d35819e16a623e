/*
 * Toggles key in a state collection: when enabled is true it removes key, otherwise it adds it.
 * Because enabled is fixed at construction, each instance only ever does one of the two.
 */
package app.chat;

import base.Unit;
import functions.Function0;
import snapshot.StateCollection;

public final class ToggleMembershipAction implements Function0 {
    public final boolean enabled;
    public final StateCollection set;
    public final String key;

    public ToggleMembershipAction(boolean enabled, StateCollection set, String key) {
        this.enabled = enabled;
        this.set = set;
        this.key = key;
    }

    public @Override Object invoke() {
        if (enabled) set.remove(key);
        else set.add(key);
        return Unit.INSTANCE;
    }
}
