/*
 * Resumption frame tied to one GroupCallRepository. invokeSuspend keeps the resumed value, sets
 * the sign bit of label and re-enters fetchCallStatus with itself.
 */
package app.messaging;

import gj.c_2;

public final class StepOContinuation extends c_2 {
    public Object result;
    public int label;
    public final GroupCallRepository session;

    public StepOContinuation(GroupCallRepository groupCallRepository, c_2 continuation2) {
        super(continuation2);
        this.session = groupCallRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.fetchCallStatus(null, this);
    }
}
