// Bridge: invented name for androidx.compose.foundation.shape.RoundedCornerShapeKt (same as p1.e_2), hands on to the real functions.
package shapes;

public final class Shapes {
    /** CircleShape. */
    public static final p1.d_2 circle = p1.e_2.a;

    /** CircleShape. */
    public static final p1.d_2 CIRCLE = p1.e_2.a;

    private Shapes() {
    }

    /** RoundedCornerShape(dp). */
    public static p1.d_2 rounded(float size) {
        return p1.e_2.a(size);
    }
}
