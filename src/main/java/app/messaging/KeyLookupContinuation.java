/*
 * Resumption frame tied to one MessageRepository. invokeSuspend records the resumed value, sets
 * the sign bit of label and re-enters sendChatMessage with itself, returning that call's result
 * unchanged.
 */
package app.messaging;

import gj.c_2;

public final class KeyLookupContinuation extends c_2 {
    public int label;
    public Object result;
    public String key;
    public final MessageRepository repository;

    public KeyLookupContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendChatMessage(null, null, null, null, this);
    }
}
