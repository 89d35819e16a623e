// Bridge: invented name for androidx.compose.ui.node.ModifierNodeElement over Modifier.Node (node.Node).
package element

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

abstract class NodeElement : ModifierNodeElement<Modifier.Node>()
