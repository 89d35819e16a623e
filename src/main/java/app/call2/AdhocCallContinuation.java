/*
 * Suspension frame for AdhocCallInfoCollector.handleAdhocCall. The callInfo DTO and the collector
 * are kept across a suspension, and invokeSuspend re-enters handleAdhocCall with null and this
 * object.
 */
package app.call2;

import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AdhocCallContinuation extends ContinuationImpl {
    public final AdhocCallInfoCollector owner;
    public int state;
    public Object result;
    /**
     * The AdhocCallInfoDTO being handled, saved so it is still available after resuming.
     */
    public AdhocCallInfoDTO callInfo;
    public AdhocCallInfoCollector flow;

    public AdhocCallContinuation(AdhocCallInfoCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.handleAdhocCall(null, this);
    }
}
