/*
 * Suspension frame for CallViewModel.endCall. It keeps a CallSession, an Android Context and a
 * Mutex across a suspension.
 */
package app.call2;

import android.content.Context;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

import app.webrtc.session.CallSession;

public final class CreateContextContinuation extends ContinuationImpl {
    public final CallViewModel owner;
    public int state;
    public Object value;
    public Object result;
    public CallSession cache;
    public Context context;
    public Mutex lock;

    public CreateContextContinuation(CallViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // invokeSuspend writes the resume value into value; the result field is not touched here.
        this.value = value;
        state |= Integer.MIN_VALUE;
        // endCall is called with null as its first argument, and the saved state reaches it only
        // through this frame.
        return owner.endCall(null, this);
    }
}
