package app.chat.ui;

import java.util.Iterator;

/**
 * The mode fixes the target's type. A mismatch throws ClassCastException on the first event.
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
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && chatViewModel.chatId.length() > 0) {
                    chatViewModel.refresh();
                }
                break;
            case 1:
                app.home.HomeViewModel homeViewModel = (app.home.HomeViewModel) this.target;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    homeViewModel.reloadData();
                    homeViewModel.refreshState();
                    break;
                }
                break;
            case 2:
                r9.a_2 visibilityState = (r9.a_2) this.target;
                // h is true from ON_START until ON_STOP. All other events leave it as it is.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    visibilityState.h = true;
                    break;
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    visibilityState.h = false;
                    break;
                }
                break;
            default:
                y8.f_2 playerController = (y8.f_2) this.target;
                // r is updated on every event, even when c is null and the loop is skipped.
                playerController.r = event.getTargetState();
                if (playerController.c != null) {
                    Iterator iterator = aj.p_2.V0(playerController.f).iterator();
                    while (iterator.hasNext()) {
                        y8.c_2 playbackState = ((v8.j_2) iterator.next()).U;
                        playbackState.getClass();
                        // Both a.d and d get the same event.a() value before b() is called.
                        playbackState.a.d = event.getTargetState();
                        playbackState.d = event.getTargetState();
                        playbackState.b();
                    }
                    break;
                }
                break;
        }
    }
}
