/*
 * Resumption frame tied to one AdhocCallRepo. invokeSuspend keeps the resumed value, sets the sign
 * bit of label and re-enters deleteCall with itself, returning that call's result as it is.
 */
package app.messaging;

import gj.c_2;

public final class StepAContinuation extends c_2 {
    public int label;
    public Object result;
    public AdhocCallRepo savedClient;
    public final AdhocCallRepo client;

    public StepAContinuation(AdhocCallRepo adhocCallRepo, c_2 continuation2) {
        super(continuation2);
        this.client = adhocCallRepo;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.deleteCall(null, this);
    }
}
