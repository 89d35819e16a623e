/*
 * Continuation for TransactionHelper.run: on resume it stores the result, sets the top bit of
 * label and calls run again with itself, so run can continue from label and the saved fields
 * instead of new arguments.
 */
package app.database;

import gj.c_2;
import t9.SqlStatement;

public final class TransactionContinuation extends c_2 {
    public TransactionHelper database;
    public Object result;
    public SqlStatement repository;
    public int label;
    public final TransactionHelper owner;

    public TransactionContinuation(TransactionHelper owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, null, this);
    }
}
