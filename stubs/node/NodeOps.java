// Bridge: invented name for androidx.compose.ui.node.ComposeUiNode.Companion; the fields are z3.f_2's (Constructor and setters).
package node;

public final class NodeOps {
    public static final ComposeNodeFactory FACTORY = (ComposeNodeFactory) z3.f_2.b;
    public static final z3.e_2 SET_MEASURE_POLICY = z3.f_2.e;
    public static final z3.e_2 SET_LOCALS = z3.f_2.d;
    public static final z3.e_2 SET_KEY_HASH = z3.f_2.f;
    public static final z3.d_2 ON_REUSE = z3.f_2.g;
    public static final z3.e_2 SET_MODIFIER = z3.f_2.c;

    private NodeOps() {
    }
}
