/*
 * Resumption frame bound to one MessageRepository for its sendDirect method. invokeSuspend stores
 * the resumed value, sets the sign bit of label and re-enters sendDirect with itself, passing that
 * call's result back unchanged.
 */
package app.messaging;

import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine;

import gj.c_2;

public final class SendEncryptedContinuation extends c_2 {
    public QuantumCryptoEngine engine;
    public boolean flag;
    public int label;
    public Object result;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    /**
     * Being boxed, timestamp starts as null rather than 0, unlike the primitive label and flag.
     */
    public Long timestamp;
    public final MessageRepository repository;

    public SendEncryptedContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendDirect(null, null, null, null, null, null, null, false, this);
    }
}
