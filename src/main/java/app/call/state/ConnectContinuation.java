/*
 * Suspension frame for the static NameResolver.fetchNetworkName. It holds no owner reference, and
 * the endpoint string is kept across a suspension.
 */
package app.call.state;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public String endpoint;

    public ConnectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        CoroutineScope scope = NameResolver.scope;
        // The resume value reaches fetchNetworkName through this object's result field, not
        // through its null first argument.
        return NameResolver.fetchNetworkName(null, this);
    }
}
