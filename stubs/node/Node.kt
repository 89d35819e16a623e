// Bridge: invented name for androidx.compose.ui.Modifier.Node.
package node

typealias Node = androidx.compose.ui.Modifier.Node
