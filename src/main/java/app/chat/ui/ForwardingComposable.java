/*
 * Replays a ChatComposablesKt.showCallReturnBanner call with the visibility, label, duration,
 * enabled flag and click handler captured at construction. Every mode value makes the same call
 * and returns zi.y_2.a.
 */
package app.chat.ui;

public final class ForwardingComposable implements oj.e_2 {
    public final int mode;
    public final boolean isVisible;
    public final String label;
    public final long durationMillis;
    public final boolean isEnabled;
    public final oj.a_2 onClick;

    /**
     * The flags argument is not stored. mode only picks a switch branch, and both branches behave
     * alike.
     */
    public ForwardingComposable(boolean isVisible, String label, long durationMillis, boolean isEnabled, oj.a_2 onClick, int flags, int mode) {
        this.mode = mode;
        this.isVisible = isVisible;
        this.label = label;
        this.durationMillis = durationMillis;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                ((Integer) obj2).getClass();
                // l2.s_2.z(1) is passed instead of obj2's value, so the incoming Integer is only
                // type-checked by the cast above.
                int changed = l2.s_2.z(1);
                ChatComposablesKt.showCallReturnBanner(this.isVisible, this.label, this.durationMillis, this.isEnabled, this.onClick, composer, changed);
                break;
            default:
                l2.r_2 composer2 = (l2.r_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = l2.s_2.z(1);
                // Same values as in mode 0, passed to ReturnToCallBanner instead (the same banner:
                // showCallReturnBanner).
                ChatComposablesKt.showCallReturnBanner(this.isVisible, this.label, this.durationMillis, this.isEnabled, this.onClick, composer2, changed2);
                break;
        }
        return zi.y_2.a;
    }
}
