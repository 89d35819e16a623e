package app.chat.ui;

import java.util.Iterator;

/**
 * The mode fixes the target's type. A mismatch throws ClassCastException on the first event.
 * The default arm (NavController's own lifecycle observer) is split into
 * pending/app/chat/ui/LifecycleObserverAdapterLibraryCopies.java.
 */
public final class LifecycleObserverAdapter implements androidx.lifecycle.LifecycleEventObserver {
    public final int mode;
    public final Object target;

    public LifecycleObserverAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                app.chat4.ChatViewModel chatViewModel = (app.chat4.ChatViewModel) this.target;
                // An empty chatId skips the refresh.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && chatViewModel.getCurrentChatId().length() > 0) {
                    chatViewModel.refresh();
                }
                break;
            case 1:
                app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.target;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    homeViewModel.reload();
                    homeViewModel.refreshContactList();
                    break;
                }
                break;
            case 2:
                // The target was an r9.a_2 (a library class not identified here) whose field h is
                // true from ON_START until ON_STOP. No code constructs mode 2 and r9.a_2 exists
                // nowhere, so it is not written.
                throw new IllegalStateException("LifecycleObserverAdapter mode 2 (r9.a_2) not written");
        }
    }
}
