// Bridge: invented name for WindowInsetsControllerCompat's implementation for below API 30; the real controller chooses it (windowinsets.InsetsController).
package insetsimpl;

import android.view.Window;
import windowinsets.InsetsController;

public class InsetsControllerLegacy extends InsetsController {
    public InsetsControllerLegacy(Window window) {
        super(window);
    }
}
