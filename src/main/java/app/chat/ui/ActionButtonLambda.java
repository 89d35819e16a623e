/*
 * Builds one of two buttons from a stored action and a shared state holder, chosen by mode: 0
 * passes ChatLambdaCache.CloseLambda to o4_2.j, and any other value passes
 * InviteButtonStyles.closeStyle to o4_2.f. Each arm wraps the action in a GuardedAction. That
 * wrapper is rebuilt only when f reports the action changed or L returns the l2.m.a sentinel.
 */
package app.chat.ui;

public final class ActionButtonLambda implements oj.e_2 {
    public final int mode;
    public final oj.a_2 action;
    public final l2.a1_2 loading;

    public ActionButtonLambda(oj.a_2 action, l2.a1_2 loading, int mode) {
        this.mode = mode;
        this.action = action;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                // The body runs unless the low two bits of the second argument are 2 and A()
                // returns true. For example, an argument of 0 always runs it, while 2 runs it only
                // when A() is false.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
                    composer.X(-728801553);
                    oj.a_2 currentAction = this.action;
                    boolean actionChanged = composer.f(currentAction);
                    Object cached = composer.L();
                    if (actionChanged || cached == l2.m.a) {
                        cached = new GuardedAction(currentAction, this.loading, 0);
                        composer.i0(cached);
                    }
                    oj.a_2 onClick = (oj.a_2) cached;
                    composer.p(false);
                    app.ui.compose.o4_2.j(onClick, null, false, null, null, null, ChatLambdaCache.CloseLambda, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            default:
                l2.r_2 otherComposer = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !otherComposer.A()) {
                    otherComposer.X(-1916858932);
                    oj.a_2 otherAction = this.action;
                    boolean otherChanged = otherComposer.f(otherAction);
                    Object otherCached = otherComposer.L();
                    if (otherChanged || otherCached == l2.m.a) {
                        // GuardedAction mode 5 takes its default arm, which casts the action's
                        // result to String and writes the filtered text, not a Boolean, into
                        // loading. The action given here must therefore return a String or null.
                        otherCached = new GuardedAction(otherAction, this.loading, 5);
                        otherComposer.i0(otherCached);
                    }
                    oj.a_2 onOtherClick = (oj.a_2) otherCached;
                    otherComposer.p(false);
                    app.ui.compose.o4_2.f(onOtherClick, null, false, null, app.invite.InviteButtonStyles.closeStyle, otherComposer, 196608, 30);
                } else {
                    otherComposer.R();
                }
                return zi.y_2.a;
        }
    }
}
