/*
 * On dispose, clears the current chat held by UIStateTracker.INSTANCE by setting it to null.
 */
package app.chat.ui;

import com.cyvofen.govchat.ui.common.UIStateTracker;

public final class ChatStateDisposable implements l2.i0_2 {
    @Override
    public final void dispose() {
        UIStateTracker.INSTANCE.setCurrentChat(null);
    }
}
