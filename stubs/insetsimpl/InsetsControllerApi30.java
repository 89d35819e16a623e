// Bridge: invented name for WindowInsetsControllerCompat's implementation for API 30+; the real controller chooses it (windowinsets.InsetsController).
package insetsimpl;

import android.view.Window;
import windowinsets.InsetsController;

public class InsetsControllerApi30 extends InsetsController {
    public InsetsControllerApi30(Window window) {
        super(window);
    }
}
