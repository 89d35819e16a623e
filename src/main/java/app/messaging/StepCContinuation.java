/*
 * Resumption frame for AdhocCallRepo.initiateCall that re-enters it with itself. A
 * COROUTINE_SUSPENDED marker goes back untouched, and any finished result is handed to l_2.box
 * before returning.
 */
package app.messaging;

import fj.a_2;
import gj.c_2;
import zi.l_2;

public final class StepCContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdhocCallRepo client;

    public StepCContinuation(AdhocCallRepo adhocCallRepo, c_2 continuation2) {
        super(continuation2);
        this.client = adhocCallRepo;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object initiateCall = this.client.initiateCall(null, null, false, this);
        return initiateCall == a_2.COROUTINE_SUSPENDED ? initiateCall : l_2.box(initiateCall);
    }
}
