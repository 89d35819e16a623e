/*
 * Resumption frame bound to one MessageRepository. On resumption it keeps the delivered value in
 * result, sets the sign bit of label and re-enters decryptOrStashGroup with itself.
 */
package app.messaging;

import gj.c_2;

public final class SendMessageContinuation extends c_2 {
    public int label;
    public Object result;
    public final MessageRepository repository;

    public SendMessageContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.decryptOrStashGroup(null, null, null, null, null, 0L, null, this);
    }
}
