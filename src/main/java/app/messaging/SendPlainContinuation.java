/*
 * Resumption frame bound to one MessageRepository for its sendGroupMessage method. invokeSuspend
 * stores the resumed value, sets the sign bit of label and re-enters sendGroupMessage with itself,
 * returning whatever that call yields.
 */
package app.messaging;

import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine;

import gj.c_2;

public final class SendPlainContinuation extends c_2 {
    public QuantumCryptoEngine engine;
    public int label;
    public Object result;
    public String firstText;
    public String secondText;
    public String text;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    /**
     * Being boxed, timestamp starts as null rather than 0.
     */
    public Long timestamp;
    public final MessageRepository repository;

    public SendPlainContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendGroupMessage(null, null, null, null, null, null, null, this);
    }
}
