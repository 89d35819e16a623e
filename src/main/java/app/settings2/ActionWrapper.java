/*
 * Function2 that keeps four Function0 callbacks and two ints from construction. Its invoke casts
 * the first argument to r_2 and passes everything to Logger2.HomeScreen. Each call rebuilds the
 * flags value and returns Unit.
 */
package app.settings2;

import l2.r_2;
import l2.s_2;

import app.audio2.Logger2;

import oj.Function0;
import oj.Function2;

import kotlin.Unit;

/**
 * Recomposition callback that calls the composable again with its four actions.
 */
public final class ActionWrapper implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final int flags;
    public final int changed;

    public ActionWrapper(Function0 function0, Function0 function02, Function0 function03, Function0 function04, int flags, int changed) {
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function03;
        this.onRetry = function04;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read, and a value that is not an r_2 throws
        // ClassCastException.
        r_2 composer = (r_2) obj;

        // The lowest bit is forced on before s_2.z: for flags = 4 the value passed in is 5, and
        // for flags = 5 it stays 5. changed is passed through unaltered.
        int updatedFlags = s_2.z(flags | 1);
        Logger2.HomeScreen(onConfirm, onCancel, onDismiss, onRetry, composer, updatedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
