// Bridge: invented name for androidx.compose.ui.node.ComposeUiNode; companion = the real ComposeUiNode.Companion.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNode() {
    }
}
