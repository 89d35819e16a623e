/*
 * Passes the stored message's id to the view model's processMessage, then sets the shared
 * pendingDelete holder to null.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatMessageUI;

public final class DeleteMessageAction implements oj.a_2 {
    public final int mode;
    public final app.chat4.ChatViewModel viewModel;
    public final ChatMessageUI message;
    public final l2.a1_2 pendingDelete;

    public DeleteMessageAction(app.chat4.ChatViewModel chatViewModel, ChatMessageUI chatMessageUI, l2.a1_2 mutableState, int mode) {
        this.mode = mode;
        this.viewModel = chatViewModel;
        this.message = chatMessageUI;
        this.pendingDelete = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
        // processMessage runs before the holder is cleared, so if it throws, pendingDelete keeps
        // its value.
        this.viewModel.processMessage(this.message.getMessageId());
        this.pendingDelete.setValue(null);
        return zi.y_2.a;
    }
}
