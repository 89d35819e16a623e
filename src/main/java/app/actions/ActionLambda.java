package app.actions;

import kotlin.jvm.functions.Function0;

/**
 * A remembered click action chosen by kind. Kinds 12 and 13 (TypingStatusContent's title column:
 * the group info click and the contact info click) run the callback they wrap; no caller builds
 * another kind, so any other kind throws.
 */
public final class ActionLambda implements oj.a_2 {
    public final int kind;
    public final Function0 action;

    public ActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 12:
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("ActionLambda kind " + this.kind + " not written");
        }
    }
}
