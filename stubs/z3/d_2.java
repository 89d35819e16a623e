// Bridge: minified name for the type of the node block handed to Updater.reconcile (Function1<ComposeUiNode, Unit>); an interface extending Function1.
package z3;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface d_2 extends Function1<ComposeUiNode, Unit> {
}
