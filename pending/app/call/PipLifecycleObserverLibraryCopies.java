// Library copy split from src/main/java/app/call/PipLifecycleObserver.java: every kind other than 0
// hands the lifecycle event to f.i.g with an f.w_2, in the shape of androidx.activity's
// ComponentActivity observer that gives the back-invoker to its OnBackPressedDispatcher when the
// activity is created; the real library does this work, so it is not built. No app code constructs
// that kind.
// The `switch (kind)` arm below is moved verbatim from PipLifecycleObserver.onStateChanged().
package app.call;

import f.w_2;

final class PipLifecycleObserverLibraryCopies {
            default:
                f.i.g((w_2) this.bubblePos, (f.i) this.owner, lifecycleOwner, event);
                return;
}
