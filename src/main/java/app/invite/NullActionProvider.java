/*
 * Two shared callbacks whose invoke returns null for every kind, because the branch for 0 and the
 * default branch both return null. The kind field is read only by that switch.
 */
package app.invite;

import kotlin.jvm.functions.Function0;

/**
 * Shared callbacks that do nothing and return null.
 */
public final class NullActionProvider implements oj.a_2 {

    public static final NullActionProvider NULL_ACTION_FIRST = new NullActionProvider(0);

    public static final NullActionProvider NULL_ACTION_SECOND = new NullActionProvider(1);

    public final int kind;

    /**
     * Any int is accepted, since no kind value changes what invoke returns.
     */
    public NullActionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
