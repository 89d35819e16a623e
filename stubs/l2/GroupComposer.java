// Bridge: Composer under the name l2.GroupComposer (startGroup/endGroup), hands on to the real composer through l2.Composer.
package l2;

public class GroupComposer extends Composer {
    protected GroupComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    /** startReplaceGroup(key). */
    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    /** Ends the current group: endNode() for a node, else endReplaceGroup(). */
    public void endGroup(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }
}
