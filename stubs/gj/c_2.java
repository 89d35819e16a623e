// Bridge: minified name for kotlin.coroutines.jvm.internal.ContinuationImpl; subclasses override invokeSuspend.
package gj;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(Continuation completion) {
        super(completion);
    }
}
