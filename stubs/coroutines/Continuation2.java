// Bridge: another minified name for kotlin.coroutines.jvm.internal.ContinuationImpl, same as gj.c_2.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class Continuation2 extends gj.c_2 {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
