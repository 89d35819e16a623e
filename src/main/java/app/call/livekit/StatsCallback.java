/*
 * Resumes a coroutine with the WebRTC RTCStatsReport once the collector delivers it, turning the
 * callback into a suspendable result.
 */
package app.call.livekit;

import kotlinx.coroutines.CancellableContinuationImpl;

import livekit.org.webrtc.RTCStatsCollectorCallback;
import livekit.org.webrtc.RTCStatsReport;

public final class StatsCallback implements RTCStatsCollectorCallback {

    /**
     * Selects the switch branch in onStatsDelivered: 0 takes case 0, and any other value takes the
     * default. Both branches hand the report to resumeWith.
     */
    public final int type;
    public final CancellableContinuationImpl continuation;

    public StatsCallback(CancellableContinuationImpl continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport report) {
        switch (type) {
            case 0:
                this.continuation.resumeWith(report);
                break;
            default:
                this.continuation.resumeWith(report);
                break;
        }
    }
}
