/*
 * Resumption frame for the static MessageRepository.processIncomingMessage. invokeSuspend records
 * the resumed value, sets the sign bit of label and re-enters that method with this object,
 * returning its result with any suspension marker unchanged.
 */
package app.messaging;

import kotlin.coroutines.Continuation;

import gj.c_2;

public final class RegisterContinuation extends c_2 {
    public Object result;
    public int label;

    public MessageRepository repository;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String token;
    /**
     * expiry is a boxed Long and starts as null, unlike the primitive timestamp below, which
     * starts at 0.
     */
    public Long expiry;
    public long timestamp;

    public RegisterContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MessageRepository messageRepository = MessageRepository.INSTANCE;
        return MessageRepository.processIncomingMessage(null, this);
    }
}
