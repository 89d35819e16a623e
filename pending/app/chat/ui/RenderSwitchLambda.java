package app.chat.ui;

/**
 * Mode 0 renders the tag through showDateHeader. Every other mode value falls through to showText.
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
                app.work.WorkComposablesKt.showText(this.tag, composer, l2.s_2.z(1));
                return zi.y_2.a;
        }
    }
}
