/*
 * Effect cleanup object: dispose with variant 0 clears the shared ComposeScreens.loadingInProgress
 * flag, and with any other variant it does nothing.
 */
package app.navigation;

import app.ui.screen.ComposeScreens;
import l2.DisposableEffectResult;

public final class FlagResetDisposable implements DisposableEffectResult {
    /**
     * Only 0 has an effect; variant 1, for example, makes dispose a no-op.
     */
    public final int variant;

    public FlagResetDisposable(int variant) {
        this.variant = variant;
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ComposeScreens.loadingInProgress = false;
                return;
            default:
                return;
        }
    }
}
