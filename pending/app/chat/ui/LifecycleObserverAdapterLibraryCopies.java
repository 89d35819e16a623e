// Library copies split from src/main/java/app/chat/ui/LifecycleObserverAdapter.java: the default kind (androidx.navigation
// NavController's lifecycle observer: host lifecycle state, then each back-stack entry's state); the real library does
// this work, so it is not built. No app code constructs this kind.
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
