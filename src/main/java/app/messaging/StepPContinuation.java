/*
 * Resumption frame for GroupCallRepository.startCall that re-enters it with itself. A
 * COROUTINE_SUSPENDED marker goes back untouched, and any finished result is handed to l_2.box
 * before returning.
 */
package app.messaging;

import fj.a_2;
import gj.c_2;
import zi.l_2;

public final class StepPContinuation extends c_2 {
    public Object result;
    public final GroupCallRepository session;
    public int label;

    public StepPContinuation(GroupCallRepository groupCallRepository, c_2 continuation2) {
        super(continuation2);
        this.session = groupCallRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object startCall = this.session.startCall(null, false, this);
        return startCall == a_2.COROUTINE_SUSPENDED ? startCall : l_2.box(startCall);
    }
}
