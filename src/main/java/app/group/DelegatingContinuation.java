/*
 * Re-enters GroupRepository.leaveGroup with a null first argument: invokeSuspend stores the
 * incoming result in data, sets the sign bit of state, then passes this object back to owner.
 */
package app.group;

import gj.c_2;

public final class DelegatingContinuation extends c_2 {
    public final GroupRepository owner;
    public int state;
    public Object data;
    public String tag;

    public DelegatingContinuation(GroupRepository repo, c_2 continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.leaveGroup(null, this);
    }
}
