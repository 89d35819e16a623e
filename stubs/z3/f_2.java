// Bridge: minified name for androidx.compose.ui.node.ComposeUiNode.Companion: b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals, e = SetMeasurePolicy, f = SetCompositeKeyHash, g = reconcile block; each hands on to the real one.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class f_2 {
    public static final z_2 b = (node.ComposeNodeFactory) () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final e_2 c = setter(ComposeUiNode.Companion.getSetModifier());
    public static final e_2 d = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final e_2 e = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final e_2 f = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    // Newer Compose passes ComposeUiNode.ApplyOnDeactivatedNodeAssertion here; Compose 1.7.6 has no
    // such assertion (its Layout applies only the four setters), so the block does nothing.
    public static final d_2 g = node -> Unit.INSTANCE;

    private f_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static e_2 setter(Function2 real) {
        return (node, value) -> (Unit) real.invoke(node, value);
    }
}
