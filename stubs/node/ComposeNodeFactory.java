// Bridge: invented name for the type of ComposeUiNode.Constructor; extends z3.z_2 (Function0 making a ComposeUiNode).
package node;

public interface ComposeNodeFactory extends z3.z_2 {
}
