package app.chat.ui;

/**
 * Mode 0 renders the tag through showDateHeader. Every other mode value falls through to showText
 * (not written; such a mode throws).
 */
public final class RenderSwitchLambda implements oj.e_2 {
    public final int mode;
    public final String tag;

    public RenderSwitchLambda(String tag, int changed, int mode) {
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        l2.r_2 composer = (l2.r_2) obj;
        switch (currentMode) {
            case 0:
                ChatComposablesKt.showDateHeader(this.tag, composer, l2.s_2.z(1));
                return zi.y_2.a;
            default:
                // No app code constructs this mode, and showText (own) is not written:
                // app.work.WorkComposablesKt.showText(this.tag, composer, l2.s_2.z(1));
                throw new IllegalStateException("RenderSwitchLambda mode " + currentMode + ": showText not written");
        }
    }
}
