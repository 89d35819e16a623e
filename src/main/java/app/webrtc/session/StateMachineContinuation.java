/*
 * Continuation that holds the resume state for NetworkStateCollector.handleNetworkState. On each
 * resumption, invokeSuspend stores the incoming value in result and sets the top bit of label. It
 * then calls handleNetworkState again with a null first argument and this object.
 */
package app.webrtc.session;

import coroutines.Continuation2;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends Continuation2 {
    public NetworkStateCollector savedCollector;
    public final NetworkStateCollector owner;
    public Object result;
    public int label;

    public StateMachineContinuation(NetworkStateCollector networkStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = networkStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleNetworkState(null, this);
    }
}
