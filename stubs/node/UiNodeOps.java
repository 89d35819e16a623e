// Bridge: invented name for androidx.compose.ui.node.ComposeUiNode.Companion; the fields are z3.f_2's (Constructor and setters).
package node;

public final class UiNodeOps {
    public static final ComposeNodeFactory nodeFactory = (ComposeNodeFactory) z3.f_2.b;
    public static final z3.e_2 setMeasurePolicy = z3.f_2.e;
    public static final z3.e_2 setLocalMap = z3.f_2.d;
    public static final z3.e_2 setKeyHash = z3.f_2.f;
    public static final z3.d_2 nodeCheck = z3.f_2.g;
    public static final z3.e_2 setModifier = z3.f_2.c;

    private UiNodeOps() {
    }
}
