/*
 * Runs a stored action and updates a shared state holder, with mode choosing the order of the two
 * steps and the value written.
 */
package app.chat.ui;

public final class GuardedAction implements oj.a_2 {
    public final int mode;
    public final oj.a_2 action;
    public final l2.a1_2 loading;

    public GuardedAction(oj.a_2 action, l2.a1_2 loading, int mode) {
        this.mode = mode;
        this.action = action;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 write false before running the action, so the holder is false even
                // if the action throws. Mode 2 writes false only after the action returns.
                this.loading.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 1:
                this.loading.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                this.loading.setValue(Boolean.FALSE);
                break;
            case 3:
                // Modes 3 and 4 pass the write to ComposeScreens helpers before running the
                // action.
                app.ui.screen.ComposeScreens.setBooleanStateFirst(this.loading, false);
                this.action.invoke();
                break;
            case 4:
                app.ui.screen.ComposeScreens.setBooleanStateSecond(this.loading, false);
                this.action.invoke();
                break;
            default:
                // Any mode outside 0 to 4 lands here. The action must return a String or null, and
                // a null result leaves the holder unchanged.
                String input = (String) this.action.invoke();
                if (input != null) {
                    String hashed = app.call.state.InviteRepository.INSTANCE.extractInviteCode(input);
                    // Keep only lowercase hex digits, at most 64 of them.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < hashed.length(); i++) {
                        char ch = hashed.charAt(i);
                        // ch < ':' accepts '0' to '9' and ch < 'g' accepts 'a' to 'f'; for
                        // example, a hashed value of "Ab3-f9" keeps "b3f9".
                        if (('0' <= ch && ch < ':') || ('a' <= ch && ch < 'g')) {
                            builder.append(ch);
                        }
                    }
                    this.loading.setValue(wj.o_2.d0(64, builder.toString()));
                }
                break;
        }
        return zi.y_2.a;
    }
}
