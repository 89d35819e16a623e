/*
 * Holds the suspended state for a pre-key refresh. On resumption it keeps the delivered value,
 * marks label, and re-enters WebSocketManager2.INSTANCE.refreshPreKeys with itself.
 */
package app.messaging;

import gj.c_2;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ContactSyncContinuation extends c_2 {
    public int label;
    public Object result;
    public List contacts;

    public ContactSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept
        // across the re-entry.
        this.label |= Integer.MIN_VALUE;
        String str = WebSocketManager2.INSTANCE.getWsUrl();
        return WebSocketManager2.INSTANCE.refreshPreKeys(this);
    }
}
