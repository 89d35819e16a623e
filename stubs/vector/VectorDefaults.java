// Bridge: invented name for androidx.compose.ui.graphics.vector.VectorKt; FILL_TYPE = DefaultFillType.
package vector;

public final class VectorDefaults {
    public static final int FILL_TYPE = m3.h0_2.a;

    private VectorDefaults() {
    }
}
