/*
 * Resumption frame for MessageRepository.decryptOneToOne, with the owning repository captured at
 * construction. invokeSuspend stores the incoming value in result before calling back into that
 * method with this object.
 */
package app.messaging;

import gj.c_2;

public final class DirectoryContinuation extends c_2 {
    public int label;
    public Object result;
    public String query;
    public final MessageRepository repository;

    public DirectoryContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever decryptOneToOne returns, a suspension marker included, goes straight back to
        // the caller.
        return this.repository.decryptOneToOne(null, null, null, this);
    }
}
