/*
 * Zero-argument action that reports one item's message id. invoke reads getMessageId() from item,
 * passes it to callback and returns Unit.
 */
package app.attachments;

import app.messages.StorageItem;

import oj.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ItemClickAction implements Function0 {
    /**
     * ItemRowContent passes 0 for the select handler and 1 for the long-press handler. Both values
     * run identical code, so mode only tags the instance.
     */
    public final int mode;

    public final Function1<? super String, Unit> callback;

    public final StorageItem item;

    public ItemClickAction(Function1<? super String, Unit> function1, StorageItem storageItem, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.item = storageItem;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String messageId = this.item.getMessageId();
                this.callback.invoke(messageId);
                return Unit.INSTANCE;
            }
            default: {
                String messageId = this.item.getMessageId();
                this.callback.invoke(messageId);
                return Unit.INSTANCE;
            }
        }
    }
}
