/*
 * Keeps a boolean state in step with picture-in-picture mode across the pause and resume events of
 * an observed lifecycle.
 */
package app.call;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import l2.a1_2;

/**
 * kind 0 records picture-in-picture status in the state held as owner. Any other kind hands the
 * event, with both stored objects, to f.i.g (a library copy, in
 * pending/app/call/PipLifecycleObserverLibraryCopies.java).
 */
public final class PipLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * For kind 0 this holds the Context that is checked for picture-in-picture mode.
     */
    public final Object bubblePos;
    public final Object owner;

    public PipLifecycleObserver(int kind, Object bubblePos, Object owner) {
        this.kind = kind;
        this.bubblePos = bubblePos;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) this.bubblePos;
                    a1_2 state = (a1_2) this.owner;
                    // On pause the state becomes true only when the Context is an Activity in
                    // picture-in-picture mode; a non-Activity Context stores false.
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        Activity activity;
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            activity = null;
                        }
                        state.setValue(activity != null && activity.isInPictureInPictureMode());
                    }
                    // Resume always stores false, and events other than pause and resume leave the
                    // state untouched.
                    if (event == Lifecycle.Event.ON_RESUME) {
                        state.setValue(Boolean.FALSE);
                    }
                    return;
                }
        }
    }
}
