// Bridge: minified name for kotlin.coroutines.jvm.internal.SuspendLambda; subclasses override create, invoke, invokeSuspend.
package gj;

import kotlin.coroutines.Continuation;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public j_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation create(Object value, Continuation completion) {
        return super.create(value, completion);
    }
}
