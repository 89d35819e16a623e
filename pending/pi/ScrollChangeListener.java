/*
 * Each scroll change wipes every pending callback and message on the owner's handler, including
 * posts from other users of that handler, and reschedules ApplyRouteTask(owner, 5) two seconds
 * later, so only a burst's final event triggers it.
 */
package pi;

import android.os.Handler;
import android.view.ViewTreeObserver;

import mb.ApplyRouteTask;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RepairContinuation owner;

    public ScrollChangeListener(RepairContinuation repairContinuation) {
        this.owner = repairContinuation;
    }

    @Override
    public final void onScrollChanged() {
        RepairContinuation repairContinuation = this.owner;
        Handler handler = repairContinuation.handler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ApplyRouteTask(repairContinuation, 5), 2000);
    }
}
