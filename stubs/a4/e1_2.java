// Bridge: minified name for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: b = LocalContext, the real CompositionLocal.
package a4;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class e1_2 {
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    private e1_2() {
    }
}
