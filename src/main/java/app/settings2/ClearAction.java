/*
 * Function0 that sets the global TTL through TtlManager and then writes false into target. The TTL
 * comes either from the chosen id or, when id is 0, from the GlobalTtlSettings held in source.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineScope;

import l2.a1_2;

import app.settings.GlobalTtlSettings;

import ttl.TtlManager;

import oj.Function0;

import kotlin.Unit;

/**
 * Applies the chosen TTL, or the stored default when none is chosen, then clears the target flag.
 */
public final class ClearAction implements Function0 {
    public final long id;
    public final a1_2 source;
    public final a1_2 target;
    public final int kind;

    public ClearAction(long id, a1_2 source, a1_2 target, int kind) {
        this.kind = kind;
        this.id = id;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 and every other kind run the same steps, so kind does not alter the outcome.
        switch (this.kind) {
            case 0:
                // Zero means no explicit choice, so the stored default is applied with false. A
                // nonzero id such as 86400000 goes straight through as setGlobalTtl(86400000,
                // true).
                if (id == 0L) {
                    CoroutineScope scope = TtlManager.scope;
                    // source must hold a GlobalTtlSettings. Otherwise the cast throws
                    // ClassCastException and target stays unchanged.
                    TtlManager.setGlobalTtl(((GlobalTtlSettings) source.getValue()).defaultDurationMs, false);
                } else {
                    CoroutineScope scope = TtlManager.scope;
                    TtlManager.setGlobalTtl(id, true);
                }
                // target is cleared only after setGlobalTtl returns, so an exception from the TTL
                // call leaves target unchanged.
                target.setValue(Boolean.FALSE);
                break;
            default:
                if (id == 0L) {
                    CoroutineScope scope = TtlManager.scope;
                    TtlManager.setGlobalTtl(((GlobalTtlSettings) source.getValue()).defaultDurationMs, false);
                } else {
                    CoroutineScope scope = TtlManager.scope;
                    TtlManager.setGlobalTtl(id, true);
                }
                target.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
