/*
 * Function0 that calls its wrapped Function0 once on each invoke and returns Unit. The int given
 * at construction only picks the branch.
 */
package app.settings2;

import oj.Function0;

import kotlin.Unit;

/**
 * Invokes the wrapped action; every variant does the same.
 */
public final class ActionInvoker implements Function0 {
    public final int index;
    public final Function0 action;

    public ActionInvoker(int type, Function0 function0) {
        this.index = type;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Any int, including negative or large values, lands in one of these branches, so index
        // never changes the outcome.
        switch (this.index) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
