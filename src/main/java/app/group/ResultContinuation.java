/*
 * Re-enters the static GroupRepository.fetchUserGroups: invokeSuspend keeps the incoming value in
 * result, sets the sign bit of state, then hands this object back to that method.
 */
package app.group;

import gj.c_2;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends c_2 {
    public Object result;
    public int state;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        GroupRepository repository = GroupRepository.INSTANCE;
        // Only the continuation itself is passed, so result and state carry everything
        // fetchUserGroups reads from this resume.
        return GroupRepository.fetchUserGroups(this);
    }
}
