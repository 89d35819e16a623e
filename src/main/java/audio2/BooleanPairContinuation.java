/*
 * Suspend lambda that takes two Booleans and a continuation and returns them as a Pair without
 * suspending. invoke builds a fresh instance for each call, copies both flags into it and runs
 * invokeSuspend at once, so the instance the caller holds keeps its own first and second
 * unchanged. invokeSuspend rethrows a failure result it receives, then boxes the two flags into
 * the Pair.
 */
package audio2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanPairContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Continuation continuation = (Continuation) obj3;
        // Arity 3 matches the three arguments that Function3 passes.
        BooleanPairContinuation booleanPairContinuation = new BooleanPairContinuation(3, continuation);
        booleanPairContinuation.first = booleanValue;
        booleanPairContinuation.second = booleanValue2;
        return booleanPairContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here before the Pair is built.
        ResultKt.throwOnFailure(obj);
        return new Pair(Boolean.valueOf(this.first), Boolean.valueOf(this.second));
    }

    public BooleanPairContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
