package app.chat.ui;

public final class MediaPickerLaunchAction implements oj.a_2 {
    public final int mode;
    public final g.k launcher;

    public MediaPickerLaunchAction(g.k launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.launcher.X("*/*");
                break;
            default:
                this.launcher.X("android.permission.CAMERA");
                break;
        }
        return zi.y_2.a;
    }
}
