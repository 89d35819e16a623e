/*
 * On every global layout pass, clears all pending callbacks and messages on the owner's handler
 * and posts ApplyRouteTask(owner, 5) for 2000 ms later, so a burst of layouts produces one run
 * after the last.
 */
package pi;

import android.os.Handler;
import android.view.ViewTreeObserver;

import mb.ApplyRouteTask;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RepairContinuation owner;

    public LayoutChangeListener(RepairContinuation repairContinuation) {
        this.owner = repairContinuation;
    }

    @Override
    public final void onGlobalLayout() {
        RepairContinuation repairContinuation = this.owner;
        Handler handler = repairContinuation.handler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ApplyRouteTask(repairContinuation, 5), 2000);
    }
}
