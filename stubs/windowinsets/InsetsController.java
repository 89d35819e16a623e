// Bridge: invented name for androidx.core.view.WindowInsetsControllerCompat (a window's insets controller); hands on to the real one.
package windowinsets;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class InsetsController {
    public final WindowInsetsControllerCompat real;

    /** The real controller for the window's decor view; it picks its own implementation by SDK level. */
    protected InsetsController(Window window) {
        this.real = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setLightStatusBars(boolean light) {
        real.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        real.setAppearanceLightNavigationBars(light);
    }
}
