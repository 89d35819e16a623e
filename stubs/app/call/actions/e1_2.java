// Bridge: minified name for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt; b = LocalContext (the real local).
package app.call.actions;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class e1_2 {
    /** LocalContext. */
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    private e1_2() {
    }
}
