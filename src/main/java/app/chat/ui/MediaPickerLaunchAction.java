package app.chat.ui;

public final class MediaPickerLaunchAction implements oj.a_2 {
    public final int mode;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    /**
     * Both branches pass a String, so the launcher must take String input.
     */
    public MediaPickerLaunchAction(androidx.activity.result.ActivityResultLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.launcher.launch("*/*");
                break;
            default:
                this.launcher.launch("android.permission.CAMERA");
                break;
        }
        return zi.y_2.a;
    }
}
