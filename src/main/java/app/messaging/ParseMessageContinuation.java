/*
 * Resumption frame for the static MessageRepository.sendAttachment. invokeSuspend records the
 * resumed value in result, sets the sign bit of label and re-enters sendAttachment with this
 * object, returning whatever it yields.
 */
package app.messaging;

import com.cyvofen.govchat.core.model.ChatMessageUI;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import gj.c_2;

public final class ParseMessageContinuation extends c_2 {
    public ChatMessageUI message;

    public MessageRepository repository;
    public String firstText;
    public String secondText;
    public Object result;
    public int label;

    public ParseMessageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and only adds the sign bit.
        this.label |= Integer.MIN_VALUE;
        MessageRepository messageRepository = MessageRepository.INSTANCE;
        return MessageRepository.sendAttachment(null, null, this);
    }
}
