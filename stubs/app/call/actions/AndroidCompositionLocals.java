// Bridge: invented name for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (same as e1_2); view = LocalView (the real local).
package app.call.actions;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AndroidCompositionLocals {
    /** LocalView. */
    public static final ProvidableCompositionLocal<View> view = AndroidCompositionLocals_androidKt.getLocalView();

    private AndroidCompositionLocals() {
    }
}
