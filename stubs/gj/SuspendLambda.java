// Bridge: another minified name for kotlin.coroutines.jvm.internal.SuspendLambda, same as gj.j_2.
package gj;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends gj.j_2 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
