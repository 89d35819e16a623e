// Bridge: invented name for androidx.compose.ui.Alignment.Companion; the fields are z2.c_2's real alignments.
package modifier;

public final class Alignments {
    public static final z2.j_2 topStart = z2.c_2.a;
    public static final z2.j_2 center = z2.c_2.e;
    public static final z2.j_2 centerStart = z2.c_2.d;
    public static final z2.i top = z2.c_2.W;
    public static final z2.i centerVertically = z2.c_2.X;
    public static final z2.h_2 start = z2.c_2.Z;
    public static final z2.h_2 centerHorizontally = z2.c_2.a0;

    private Alignments() {
    }
}
