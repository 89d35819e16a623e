// Stand-in: minified name for the state of Compose's internal GlobalSnapshotManager (a = started, b = sent); the real object is internal, so the two flags the copied ensureStarted in ComposeViews and ActionLambda kind 5 use are held here.
package app.call.actions;

import java.util.concurrent.atomic.AtomicBoolean;

public final class p2_2 {
    /** started: set once the consumer coroutine and the write observer are installed. */
    public static final AtomicBoolean a = new AtomicBoolean(false);
    /** sent: true while a commit signal waits in the channel. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private p2_2() {
    }
}
