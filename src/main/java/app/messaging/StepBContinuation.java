/*
 * Resumption frame for AdhocCallRepo.declineCall that re-enters it with itself. A
 * COROUTINE_SUSPENDED marker is returned unchanged, while any completed result is passed through
 * l_2.box first.
 */
package app.messaging;

import fj.a_2;
import gj.c_2;
import zi.l_2;

public final class StepBContinuation extends c_2 {
    public Object result;
    public int label;
    public final AdhocCallRepo client;

    public StepBContinuation(AdhocCallRepo adhocCallRepo, c_2 continuation2) {
        super(continuation2);
        this.client = adhocCallRepo;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object declineCall = this.client.declineCall(null, this);
        return declineCall == a_2.COROUTINE_SUSPENDED ? declineCall : l_2.box(declineCall);
    }
}
