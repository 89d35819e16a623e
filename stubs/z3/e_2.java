// Bridge: minified name for the type of the ComposeUiNode.Set* setters (Function2<ComposeUiNode, value, Unit>); an interface extending Function2.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<ComposeUiNode, Object, Unit> {
}
