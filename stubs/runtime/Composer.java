// Bridge: Composer under the name runtime.Composer (real names plus end/endGroup/isSkipping/currentLocalMap/shouldExecute), hands on to the real composer.
package runtime;

import l2.o1_2;

public class Composer extends l2.GroupComposer {
    /** getInserting(), refreshed after every call on this composer. */
    public boolean inserting;
    /** getCompoundKeyHash() as an unsigned long, so Long.hashCode(compoundKeyHash) gives the real int back. */
    public long compoundKeyHash;

    protected Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = real.getInserting();
        compoundKeyHash = real.getCompoundKeyHash() & 0xffffffffL;
    }

    /** Ends the current group: endNode() for a node, else endReplaceGroup(). */
    public void end(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    /** The current CompositionLocalMap, under this project's map type. */
    @Override
    public o1_2 getCurrentCompositionLocalMap() {
        return o1_2.of(real.getCurrentCompositionLocalMap());
    }

    public o1_2 currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    /**
     * What Compose 1.7 generated code tests before running a body: the parameters changed or the
     * composer is not skipping. flags bit 0 is the forced-recomposition bit, already part of the
     * caller's changed test.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }
}
