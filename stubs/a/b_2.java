// Bridge: minified name for an R8-merged facade (painterResource, LazyColumn, material icons, compareValues, boundsInRoot), hands on to the real functions per member.
package a;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.WifiOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    /** Backing field of the Filled.CloseFullscreen icon; the callers build the icon and store it here. */
    public static ImageVector b;

    private b_2() {
    }

    /** Icons.Filled.WifiOff (shown with "Pas de connexion"). */
    public static ImageVector F() {
        return WifiOffKt.getWifiOff(Icons.Filled.INSTANCE);
    }

    /** painterResource(id), composable. */
    public static Painter I(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** LayoutCoordinates.boundsInRoot(). */
    public static Rect L(LayoutCoordinates coordinates) {
        return LayoutCoordinatesKt.boundsInRoot(coordinates);
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content), composable. The callers' masks are laid out for a LazyColumn
     * that also has overscrollEffect before content (slot 8, content in slot 9); they are moved to the
     * slots of this version. horizontalAlignment, flingBehavior, reverseLayout and userScrollEnabled are
     * always defaulted by the callers, so their arguments here are passed on as the defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(int changed, int defaults, Object unused1, Object unused2, Arrangement.Vertical verticalArrangement,
            PaddingValues contentPadding, LazyListState state, Composer composer, Function1 content, Object unused3,
            Modifier modifier, boolean reverseLayout, boolean userScrollEnabled) {
        int contentChanged = (changed >>> 28) & 7;
        int changedHere = (changed & ((1 << 25) - 1)) | (contentChanged << 25);
        int defaultsHere = defaults & 0xFF;
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, null, null,
                (defaults & 0x80) != 0 || userScrollEnabled, content, composer, changedHere, defaultsHere);
    }

    /** compareValues(a, b). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int o(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Icons.Filled.Delete. */
    public static ImageVector y() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }
}
