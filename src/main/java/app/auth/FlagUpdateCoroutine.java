/*
 * A suspend lambda taking a CoroutineScope that writes one value into a shared MutableState when
 * shouldReset is true, then completes with Unit without ever suspending. Kind 0 writes an empty
 * string and any other kind writes Boolean.TRUE, so the state must be one that accepts that type.
 * invoke follows the usual coroutine lambda order: create builds a fresh copy bound to the given
 * continuation, and invokeSuspend on that copy does the write.
 */
package app.auth;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import l2.MutableState;
import oj.Function2;
import v.e0_2;
import kotlin.Unit;

public final class FlagUpdateCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final boolean shouldReset;
    public final MutableState state;

    public FlagUpdateCoroutine(boolean shouldReset, MutableState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.shouldReset = shouldReset;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                MutableState current = state;
                return new FlagUpdateCoroutine(shouldReset, current, continuation, 0);
            }
            default: {
                MutableState current = state;
                return new FlagUpdateCoroutine(shouldReset, current, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int currentKind = kind;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (currentKind) {
            case 0: {
                FlagUpdateCoroutine coroutine = (FlagUpdateCoroutine) create(scope, continuation);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }
            default: {
                FlagUpdateCoroutine coroutine = (FlagUpdateCoroutine) create(scope, continuation);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int currentKind = kind;
        Unit result = Unit.INSTANCE;
        MutableState current = state;
        boolean reset = shouldReset;
        switch (currentKind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e0_2.i(value);
                // If shouldReset is false nothing is written and the state keeps its current
                // value; the same holds in the other branch.
                if (reset) {
                    current.setValue("");
                }
                return result;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e0_2.i(value);
                if (reset) {
                    current.setValue(Boolean.TRUE);
                }
                return result;
            }
        }
    }
}
