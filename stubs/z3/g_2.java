// Bridge: minified name for androidx.compose.ui.node.ComposeUiNode; T = the real ComposeUiNode.Companion.
package z3;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    public static final ComposeUiNode.Companion T = ComposeUiNode.Companion;

    private g_2() {
    }
}
