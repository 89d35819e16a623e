// Bridge: invented name for WindowInsetsControllerCompat's implementation for API 35+; the real controller chooses it (windowinsets.InsetsController).
package insetsimpl;

import android.view.Window;
import windowinsets.InsetsController;

public class InsetsControllerApi35 extends InsetsController {
    public InsetsControllerApi35(Window window) {
        super(window);
    }
}
