// Bridge: minified name for the type of ComposeUiNode.Constructor (a Function0 making a ComposeUiNode); an interface extending Function0.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public interface z_2 extends Function0<ComposeUiNode> {
}
