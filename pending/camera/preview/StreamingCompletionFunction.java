/*
 * Turns an owner object into two callbacks: apply ignores its input and returns the pending
 * next-frame result from the owner's repository, and applyState passes the STREAMING provider to
 * the owner and returns null.
 */
package camera.preview;

import async.ResultFunction;

import com.google.android.gms.common.api.internal.g0_2;

import functions.ResultMapper;

import futures.PendingResult;

public final class StreamingCompletionFunction implements ResultFunction, ResultMapper {
    public final g0_2 owner;

    public StreamingCompletionFunction(g0_2 owner) {
        this.owner = owner;
    }

    @Override
    public PendingResult apply(Object obj) {
        Void v = (Void) obj;
        // The owner's e field must hold a DefaultCallRepository, or this cast throws.
        return ((DefaultCallRepository) this.owner.e).awaitNextFrame();
    }

    @Override
    public Object applyState(Object obj) {
        Void v = (Void) obj;
        DatabaseProvider databaseProvider = DatabaseProvider.STREAMING;
        this.owner.c(databaseProvider);
        return null;
    }
}
