// Bridge: another minified name for kotlin.coroutines.jvm.internal.ContinuationImpl, same as gj.c_2.
package gj;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends gj.c_2 {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
