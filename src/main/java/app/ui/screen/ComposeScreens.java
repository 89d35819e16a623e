package app.ui.screen;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds the state and helpers that the app's screens share. It has nothing to override, so the
 * task runners in package q can extend it.
 */
public abstract class ComposeScreens {

    /**
     * Set when the effect that owns it enters composition and cleared when it leaves. While it is
     * set, a terminal call event does not end the active call and the push service shows no call
     * notification. Written on the main thread and read from others, hence volatile.
     */
    public static volatile boolean loadingInProgress;

    /** The filled pause icon, built on first use by the play/pause button and kept here. */
    public static ImageVector cachedIconG;

    public static boolean isLoadingInProgress() {
        return loadingInProgress;
    }

    /** Writes value into a remembered boolean state. */
    public static void setBooleanStateFirst(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /** Writes value into a remembered boolean state; the same as setBooleanStateFirst. */
    public static void setBooleanStateSecond(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    public static ImageVector getCallIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }
}
